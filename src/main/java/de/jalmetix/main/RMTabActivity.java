/*
 * Base class for tab screens. Its final onCreate reports the concrete screen's simple class name
 * to one of two analytics paths, then either shows the splash screen or calls the subclass's
 * initialize. Subclasses must put their setup in initialize, because that is the only step they
 * control. The search key always opens the search screen.
 */
package de.jalmetix.main;

import android.app.TabActivity;
import android.os.Bundle;

import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

public abstract class RMTabActivity extends TabActivity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The config flag picks the analytics path; both report getSimpleName() of the concrete
        // subclass.
        if ((Config.USE_FIREBASE_ANALYTICS)) {
            ScarpedApp.getInstance().setScreenNameForTracker(this, RMTabActivity.this.getClass().getSimpleName());
        } else {
            ScarpedApp.getInstance().getAnalyticsTracker().setScreenName(RMTabActivity.this.getClass().getSimpleName());
        }
        super.onCreate(savedInstanceState);

        // If the splash progress is below 1.0 or the splash has not been shown yet, the splash
        // screen is opened with the original intent and initialize is not called.
        if (ScarpedApp.getInstance().getScarpedApp().getSplashScreenAPI().getProgress() < 1.0f || !RMSplashScreen.hasBeenShown()) {
            QuickLinkFactory.showSplashscreen(this, getIntent());
        } else {
            initialize(savedInstanceState);
        }
    }

    @Override
    public boolean onSearchRequested() {
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionSearch, CommonUtils.translateString("search"));
        // Returning true tells the system the search request has been handled.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public abstract void initialize(Bundle savedInstanceState);
}
