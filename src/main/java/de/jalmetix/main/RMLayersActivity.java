package de.jalmetix.main;

import android.os.Bundle;

import de.jalmetix.package_placeholder.R;

public class RMLayersActivity extends RMActivity {

    private boolean layersDialogShown;

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_layers_activity);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the layer dialog on the first resume, inflating the panel once.
        if (!layersDialogShown) {
            layersDialogShown = true;
            new RMLayersDialog().show(this);
        }
    }
}
