/*
 * Start screen of the app. initialize fetches the region, navigation and geo-processing APIs from
 * the app, inflates the entry layout, hides the toolbar, and loads the splash background, a
 * localized logo and four button icons from the persistents image folder. onResume shows the
 * active region's display name, resolves the region name stored under the LastActiveRegion
 * preference to an index, keeps the toolbar hidden and refreshes the UI. The action methods that
 * take a View open search or the region download list through QuickLinkFactory, toggle user
 * navigation mode, or select the last active region. The follow-user-position callbacks fly to the
 * user, or show a toast when there is no GPS fix.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.GeoProcessingAPI;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.ImageViewExtended;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import java.util.Locale;

/**
 * Entry activity for scarped; display a start dialog
 */
public class EntryActivity extends RMActivity implements ICallbackFollowUserPos {
    private static final String TAG = EntryActivity.class.getName();

    // dynamic regions API
    private DynamicRegionsAPI dynamicRegionsAPI;
    private NavigationAPI navigationAPI;
    private GeoProcessingAPI geoProcessingAPI;

    /** region title textview in the header */
    private TextView mTVRegionTitle;
    private ImageViewExtended background;
    /**
     * Holds the invalid index until onResume resolves the stored region name;
     * actionLastActiveRegion passes whatever value is here to selectRegion.
     */
    private long mLastActiveRegionIndex = DynamicRegionsAPI.getInvalidRegionIndex();

    /**
     * Initialize basic data structs and managers for this activity
     * 
     * @param savedInstanceState
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        // Runs before the inherited scarpedApp and toolbar fields are read below.
        super.initialize(savedInstanceState);

        // initialize dynamic regions API
        dynamicRegionsAPI = scarpedApp.getScarpedApp().getDynamicRegionsAPI();
        navigationAPI = scarpedApp.getScarpedApp().getNavigationAPI();
        geoProcessingAPI = scarpedApp.getScarpedApp().getGeoProcessingAPI();

        // layout
        setContentView(R.layout.rm_activity_entry);

        // TextView for the active region title
        mTVRegionTitle = (TextView) findViewById(R.id.tvRegionTitle);

        // too early to call isRegionActive, so hide it
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }

        background = (ImageViewExtended) findViewById(R.id.background);
        background.setOffset(0.5f, 1f);

        // The splash image goes into the background view, and every other argument is passed as
        // null.
        ScarpedApp.loadSplashImageForSession(background, null, null, null, null);

        // load logo from persistents
        ImageButton btnLogo = (ImageButton) findViewById(R.id.btnLogo);
        // Passes the default logo path under the persistents folder and the device language code
        // (for example "de" on a German locale) to findBestFittingFileLocalization, which returns
        // the localized file path to load.
        String Path = ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI().findBestFittingFileLocalization(ScarpedApp.getInstance().getPersistentsPath() + "/images/start_map_logo.png", Locale.getDefault().getLanguage());
        CommonUtils.getImageLoader().displayImage("file://" + Path, btnLogo);

        // load button-icons
        ImageButton btnCurPos = (ImageButton) findViewById(R.id.btnCurPos);
        // The button icons use the same file URI scheme as the logo but skip the localization
        // lookup.
        CommonUtils.getImageLoader().displayImage("file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/icon_tab_marker_highlight.png", btnCurPos);

        ImageButton btnOverview = (ImageButton) findViewById(R.id.btnOverview);
        CommonUtils.getImageLoader().displayImage("file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/icon_tab_maposm_highlight.png", btnOverview);

        ImageButton btnSearch = (ImageButton) findViewById(R.id.btnSearch);
        CommonUtils.getImageLoader().displayImage("file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/icon_tab_search_highlight.png", btnSearch);

        ImageButton btnRegionList = (ImageButton) findViewById(R.id.btnRegionList);
        CommonUtils.getImageLoader().displayImage("file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/icon_tab_tour_alphabetic_highlight.png", btnRegionList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // update title TextView (region title)
        mTVRegionTitle.setText(dynamicRegionsAPI.getRegionDisplayName(dynamicRegionsAPI.getActiveRegion()));
        // get the name of the last used region
        String lastActiveRegionName = PreferenceKeys.get(PreferenceKeys.LastActiveRegion);
        // Re-read on every resume, so a region that was made active elsewhere becomes the target
        // of actionLastActiveRegion.
        mLastActiveRegionIndex = dynamicRegionsAPI.getRegionIndex(lastActiveRegionName);

        // the toolbar stays hidden on this screen
        if (toolbar != null) {
            ScarpedApp.isAnyRegionActive();
            // The toolbar is hidden whatever isAnyRegionActive reports.
            toolbar.setVisibility(View.GONE);
        }

        updateUI();
    }

    /**
     * Update the UI
     */
    @Override
    public void updateUI() {
        super.updateUI();
    }

    public void actionSearch(View v) {
        Bundle b = new Bundle();
        // Starts the search quick link with an empty string and an empty Bundle.
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionSearch, "", b);
    }

    public void actionRegionlist(View v) {
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionMapDownload);
    }

    public void actionToGPSPosition(View v) {
        ScarpedApp.getInstance().toggleUserNavigationMode(this, true);
    }

    public void actionLastActiveRegion(View v) {
        selectRegion(mLastActiveRegionIndex);
    }

    /*
     * (non-Javadoc)
     * @see de.jalmetix.interfaces.ICallbackFollowUserPos#onFollowUserPosActivated()
     */
    @Override
    public void onFollowUserPosActivated() {
        // A null View is passed because this call comes from the callback rather than from a
        // click.
        actionFlyToUser(null);
    }

    /*
     * (non-Javadoc)
     * @see de.jalmetix.interfaces.ICallbackFollowUserPos#onFollowUserPosDeactivated()
     */
    @Override
    public void onFollowUserPosDeactivated() {

    }

    /*
     * (non-Javadoc)
     * @see de.jalmetix.interfaces.ICallbackFollowUserPos#onRequestingUserPos()
     */
    @Override
    public void onRequestingUserPos() {

    }

    /*
     * (non-Javadoc)
     * @see de.jalmetix.interfaces.ICallbackFollowUserPos#onFollowUserPosFailedNoGPS()
     */
    @Override
    public void onFollowUserPosFailedNoGPS() {
        // Shown as a long toast, using the text translated from the followUserPosNoPosition key.
        CommonUtils.showStyledToast(this, CommonUtils.translateString("followUserPosNoPosition"), Toast.LENGTH_LONG);
    }

    /*
     * (non-Javadoc)
     * @see de.jalmetix.interfaces.ICallbackFollowUserPos#onFollowUserPosFailedUserPosInvalid()
     */
    @Override
    public void onFollowUserPosFailedUserPosInvalid() {
        // An invalid user position is handled the same way as activation: the map flies to the
        // user.
        actionFlyToUser(null);
    }

    public void actionOverview(View v) {

    }
}
