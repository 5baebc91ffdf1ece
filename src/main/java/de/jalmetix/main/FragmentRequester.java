package de.jalmetix.main;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment a LayoutContainerFragment shows.
 */
public interface FragmentRequester {

    Fragment getFragment();
}
