package de.jalmetix.main;

import android.os.Bundle;

import de.jalmetix.package_placeholder.R;

/**
 * The region list opened by IntentActionMapDownload (the entry dialog's region list, the dialog
 * that ends a trial): the regions of a country and season, one of which a tap activates. The
 * rm_map_download layout holds the RMRegionSelectionFromList fragment that does this.
 */
public class MapDownload extends RMActivity {

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_map_download);
    }
}
