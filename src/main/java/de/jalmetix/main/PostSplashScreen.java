/*
 * Shows a splash screen before the app starts. It has session splash images, a translated HTML
 * teaser, and no toolbar or tips. The start action swaps the button for a progress indicator. It
 * then launches the activity named in the intent's "BACK_INTENT" extra, carrying that intent's
 * extras, or the root view if the extra is absent. Finally it finishes this screen. Two more
 * actions open an app-market listing and a website.
 */
package de.jalmetix.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.ImageViewExtended;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

public class PostSplashScreen extends RMActivity {

    public static final String TAG = PostSplashScreen.class.getCanonicalName();

    private View progressBar;
    private View btnStartNow;

    private ImageViewExtended background;
    private ImageViewExtended overlay;

    private TextView tvTeaser;

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.postsplashscreen);

        background = (ImageViewExtended)findViewById(R.id.background);
        overlay = (ImageViewExtended)findViewById(R.id.overlay);

        if(background != null) {
            background.setOffset(0.5f, 1.0f);
        }
        if(overlay != null) {
            overlay.setOffset(0.5f, 1.0f);
        }

        if (background != null && overlay != null) {
            // Session images are loaded only when both image views exist in the layout.
            ScarpedApp.loadSplashImageForSession(background, overlay, null, null, null);
        }

        btnStartNow = findViewById(R.id.btnStartNow);
        progressBar = findViewById(R.id.progress_bar);

        // The toolbar is hidden if the base activity provides one.
        if(toolbar != null)
            toolbar.setVisibility(View.GONE);
        tvTeaser = (TextView)findViewById(R.id.tvTeaser);
        if(tvTeaser != null)
            tvTeaser.setText(Html.fromHtml(CommonUtils.translateString("jalmetix_app_teaser")));

        // Turns off the base activity's tips flag for this screen.
        this.mAllowTips = false;
    }

    public void actionStartApp( View v){
        Utils.setVisibilityWithNullCheck(btnStartNow, View.INVISIBLE);
        Utils.setVisibilityWithNullCheck(progressBar, View.VISIBLE);

        Intent returnIntent = getIntent().getParcelableExtra("BACK_INTENT");

        if (returnIntent != null) {
            // Only the component and extras are copied into the new intent. Action, data and flags
            // from the stored intent are not carried over.
            Intent resultIntent = new Intent();
            resultIntent.setComponent(returnIntent.getComponent());
            resultIntent.putExtras(returnIntent);

            startActivity(resultIntent);
        } else {
            QuickLinkFactory.showRootView(this);
        }

        // The screen finishes in both branches, so it is not returned to with Back.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        lockActivity();
    }

    public void actionDownloadJalmeTixApp( View v){
        // The market URI asks the system to open the app-store listing for that package id.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.jalmetix.alpen"));
        startActivity(intent);
    }

    public void actionOpenJalmeTixWebsite( View v){
        QuickLinkFactory.openUrlExternally(this, Uri.parse("http://www.mapsapp.example"));
    }
}
