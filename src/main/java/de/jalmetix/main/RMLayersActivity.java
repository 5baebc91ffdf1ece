package de.jalmetix.main;

import android.os.Bundle;

import de.jalmetix.package_placeholder.R;

public class RMLayersActivity extends RMActivity {

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_layers_activity);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the layer dialog on every resume, inflating a fresh panel each time.
        new RMLayersDialog().show(this);
    }
}
