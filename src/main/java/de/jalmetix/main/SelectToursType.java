/*
 * Presents a menu screen with up to four buttons, each launching a tour- or track-related screen
 * through QuickLinkFactory. initialize sets the layout, looks up the buttons and wires each one it
 * finds to its action method. Each action passes an intent action constant and a translated title.
 * Buttons missing from the layout are left unwired, so layouts that omit some of them still work.
 */
package de.jalmetix.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;

public class SelectToursType extends RMActivity {
    private static final String TAG = SelectToursType.class.getCanonicalName();
    private View mBtnTours;
    private View mBtnKomoot;
    private View mBtnTracks;
    private View mBtnGPXImport;


    @Override
    public void initialize(final Bundle savedInstanceState) {
        // The superclass setup runs first, and the content view must be set before the
        // findViewById lookups below can find anything.
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_activity_tours_type);


        mBtnTours = findViewById(R.id.btnTours);
        mBtnKomoot = findViewById(R.id.btnKomoot);
        mBtnTracks = findViewById(R.id.btnTracks);
        mBtnGPXImport = findViewById(R.id.btnGPXImport);


        // Each listener is attached only if its button exists in the inflated layout.
        if (mBtnTours != null) {
            mBtnTours.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionTours(v);
                }
            });
        }

        if (mBtnKomoot != null) {
            mBtnKomoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionKomoot(v);
                }
            });
        }

        if (mBtnTracks != null) {
            mBtnTracks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionTracks(v);
                }
            });
        }
        if (mBtnGPXImport != null) {
            mBtnGPXImport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionGPXImport(v);
                }
            });
        }
        // Pre-Lollipop devices get plain background colours instead of the button drawables
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
            // Only three buttons are recoloured, so the tracks button keeps its layout background
            // on these devices.
            if (mBtnTours!=null) mBtnTours.setBackgroundColor(Color.parseColor("#ffffff"));
            if (mBtnGPXImport!=null) mBtnGPXImport.setBackgroundColor(Color.parseColor("#00b0f0"));
            if (mBtnKomoot!=null) mBtnKomoot.setBackgroundColor(Color.parseColor("#76b71a"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public void actionTours(final View view) {
        // None of the actions uses its view argument; they differ only in the intent action
        // constant and the translation key for the title.
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionToursInternal, CommonUtils.translateString("LauncherToursTitle"));
    }

    @Override
    public void actionKomoot(final View view) {
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionToursKomoot, CommonUtils.translateString("Komoot"));
    }

    public void actionTracks(final View view) {
        // Opens the track manager screen.
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionTrackManager, CommonUtils.translateString("LauncherTrackManagerTitle"));
    }

    @Override
    public void actionGPXImport(final View view) {
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionGPXImport, CommonUtils.translateString("GPXImport"));
    }


}
