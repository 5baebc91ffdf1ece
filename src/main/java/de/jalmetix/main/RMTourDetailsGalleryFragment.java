/*
 * Fragment that only inflates the gallery layout and returns it. It loads no data, and its
 * onAttach does nothing beyond the superclass call.
 */
package de.jalmetix.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.RMLayoutInflater;

public class RMTourDetailsGalleryFragment extends RMFragment{

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_tour_details_gallery_fragment, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }
}
