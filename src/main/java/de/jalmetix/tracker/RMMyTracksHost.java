/*
 * Shows the user's tracks grouped by origin group: a static map from group name to tracks keyed by
 * id is loaded, one group is chosen as currentTab, and that group is shown in a single RMMyTracks
 * fragment or in a legacy FragmentTabHost. onResume picks the map's source from the intent (GPX
 * import, the KOMOOT extra, or all groups), registers listeners and, in GPX import mode, scans the
 * public Downloads directory on a thread pool; onPause unregisters, stops the pool and deletes
 * temporary tracks. Sync, download, import and removal callbacks all end in updateUI or a list
 * reload, and updateUI rebuilds the tabs, toggles progress and empty-state views and refreshes the
 * list. The public static selectedTours set decides which tracks the sync button persists or
 * downloads. Sorting, filter panels shown as tooltips and the search field all feed back into the
 * fragment through LoadList or onSorted.
 */
package de.jalmetix.tracker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;
import androidx.fragment.app.FragmentTransaction;

import com.fenchtose.tooltip.Tooltip;

import de.jalmetix.interfaces.IKomootServerRequestsCallback;
import de.jalmetix.interfaces.IOperationDone;
import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.interfaces.ISortFilterTracks;
import de.jalmetix.interfaces.IToolTipController;
import de.jalmetix.main.ActivityFiltersFragment;
import de.jalmetix.main.FragmentRequester;
import de.jalmetix.main.ListSettingsFragment;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMTooltipFragment;
import de.jalmetix.main.ToolTipPosition;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ActionResponse;
import de.jalmetix.scarpedAPI.ActionResult;
import de.jalmetix.scarpedAPI.GetSharesResponse;
import de.jalmetix.scarpedAPI.GroupActionResponse;
import de.jalmetix.scarpedAPI.GroupsActionResponse;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.KomootServerRequests;
import de.jalmetix.scarpedAPI.LoggedInState;
import de.jalmetix.scarpedAPI.LoginResult;
import de.jalmetix.scarpedAPI.RegistrationResult;
import de.jalmetix.scarpedAPI.ResetResult;
import de.jalmetix.scarpedAPI.ShareActionResponse;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.UIDActionResponse;
import de.jalmetix.scarpedAPI.UpdateShareActionResponse;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.KomootOAuth;
import de.jalmetix.utils.KomootUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMCustomTabLayout;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMTrackRenderingPreferences;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The activity is itself the listener for tab changes, sync progress, server request results,
 * search text edits, tooltip panels and sort or filter requests, so each of those sources reports
 * straight into the methods below.
 */
public class RMMyTracksHost extends RMActivity implements TabHost.OnTabChangeListener, XLContentUtils.ISyncTracksProgressCallback, IRequestCallbackListener, IKomootServerRequestsCallback, TextWatcher, FragmentRequester, IToolTipController, ISortFilterTracks {
    /**
     * Ids of the buttons in the custom tab layout; they are internal keys, not origin group names,
     * and only setupTabLayout and its listener compare against them.
     */
    private static final String FILTERS_TAB_ID = "filters_tab_id";
    private static final String ROUTING_TAB_ID = "routing_tab_id";
    private static final String REFRESH_TAB_ID = "refresh_tab_id";
    private static final String SORTING_TAB_ID = "sorting_tab_id";
    private static final String TAG = "de.jalmetix.tracker.RMMyTracksHost";
    /**
     * Maps an origin group name to that group's tracks keyed by track id; it is replaced wholesale
     * whenever the source of tracks changes, and the readers updateTabs, getOriginGroupOrder and
     * getTrackIds hold Utils.trackListsMutex while they read it.
     */
    private static Map<String, HashMap<Integer, RMTrackLog>> groupedTrackLists = new HashMap<>();
    /**
     * Ids the user has ticked; ActionSyncTracks persists or downloads them and drops handled ids,
     * and onCompleteTourDownload drops an id once its download is persisted.
     */
    public static final HashSet<Integer> selectedTours = new HashSet<>();
    /**
     * Thread pool of four workers for GPX file imports; onPause shuts it down and waits, and
     * onResume creates a new one only in GPX import mode.
     */
    private static ExecutorService service = Executors.newFixedThreadPool(4);
    private Button btnSyncTracks;
    private FragmentTabHost tabHost;
    /**
     * Origin group key of the list being shown, with the empty string meaning none; it becomes
     * null when the start intent has extras but no MY_TRACKS_START_TAB, which setupTabLayout
     * checks for.
     */
    public String currentTab = "";
    private ProgressBar progressSyncTracks;
    private View vgSyncTracks;
    /**
     * The single list fragment, created on the first handleTabClick; many callbacks reach the list
     * through it.
     */
    private RMMyTracks fragment;
    /**
     * Read once from the KOMOOT intent extra in initialize; several methods read the extra again
     * instead of this field.
     */
    private boolean komootMode;
    private ViewGroup vgTabButtons;
    private TextView syncTracksFailedText;
    /**
     * Set by a failed sync or tour-list update; updateUI turns it into a one-time message and
     * clears it.
     */
    private boolean lastSyncFailed = false;
    /**
     * Ids whose full download was started from the sync button; onCompleteTourDownload uses this
     * to tell such downloads from others, and a non-empty set keeps the progress indicator visible
     * in updateUI.
     */
    private final HashSet<Integer> downloadingTours = new HashSet<>();
    private View mVButtonSettings;
    private EditText etSearch;
    private TextView mTvMessage;
    private TextView mTvRecordFirstTrack;
    private TextView mTvSeasonButton;
    private TextView mTvNewTrack;
    private View grpNoTracks;
    private View grpFirstTrack;
    private TextView mTvFirstTrack;
    private View grpCurrentTrack;
    private View grpSyncTracks;
    private TrackManagerAPI trackManagerAPI;
    /**
     * True while the LINK_TYPE extra equals the GPX import action; ActionSyncTracks clears it once
     * something has been imported.
     */
    private boolean mGpxImport;
    private ImageView ivPhoto;
    private TextView tvName;
    private AlertDialog notLoggedInAlert;

    /**
     * Rebuilds the map from the imported group and reloads the list; import workers remove any
     * pending copy before posting, so a burst of imported tracks leads to one reload rather than
     * one per track.
     */
    private Runnable mReloadListRunnable = new Runnable() {
        @Override
        public void run() {
            groupedTrackLists = Utils.getOriginGroupTrackList(TrackManagerAPI.getOriginGroupImported(), true);
            fragment.LoadList();
        }
    };
    private RMCustomTabLayout tabLayout;
    private FrameLayout frameLayoutDrawer;
    /**
     * Set by loadFragment so getFragment can hand out the panel fragment; getFragment needs
     * loadFragment to have run first, since this field starts null.
     */
    private FragmentRequester fragmentRequester;
    private Tooltip tooltip;

    /**
     * Origin group names already added to the legacy tab host, not counting the dummy tab at index
     * 0.
     */
    private HashSet<String> presentTabs = new HashSet<>();
    private View realTabContent;


    @Override
    public void onToursListUpdated(KomootServerRequests.ResultBase result, ArrayList<Integer> addedTracks) {
        if (result.getCode() >= 400) {
            lastSyncFailed = true;
        }
        groupedTrackLists = Utils.getOriginGroupTrackList(TrackManagerAPI.getOriginGroupKomoot(), false);
        updateUI();
    }

    @Override
    public void onCompleteTourDownload(KomootServerRequests.ResultBase result, int trackId) {
        // Success needs both error texts empty and a code below 400; a successful tour that the
        // sync button queued is persisted and deselected, while any other finished download opens
        // the track details screen.
        if (result.getErrorMessage().isEmpty() && result.getErrorString().isEmpty() && result.getCode() < 400) {
            if (downloadingTours.contains(trackId)) {
                if (result.getErrorMessage().isEmpty() && result.getErrorString().isEmpty()) {
                    trackManagerAPI.persistTrack(trackId);
                    selectedTours.remove(trackId);
                }
            } else {
                QuickLinkFactory.showTrackDetails(RMMyTracksHost.this, trackId);
            }
        } else {
            // Errors with codes of 400 or more show no message here; only errors reported with a
            // lower code reach the user.
            if (result.getCode() < 400) {
                CommonUtils.presentMessage(result.getErrorMessage(), true);
            }
        }

        // The id is dropped in every branch so that an empty downloadingTours lets updateUI hide
        // the progress indicator.
        downloadingTours.remove(trackId);
        updateUI();
    }

    /**
     * Initialize view stuff if in activity.
     *
     * @param savedInstanceState bundle for reconstruction
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        // Reads the start tab, the KOMOOT flag and GPX import mode from the intent, binds the
        // views, and then builds the custom tab layout if the content layout has one.
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_mytrackshost_view);

        // Keeps the soft keyboard hidden on open, even though the layout may contain the search
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (getIntent().getExtras() != null) {
            currentTab = getIntent().getExtras().getString("MY_TRACKS_START_TAB");
        }
        komootMode = getIntent().getBooleanExtra("KOMOOT", false);
        mGpxImport = QuickLinkFactory.IntentActionGPXImport.equals(getIntent().getStringExtra("LINK_TYPE"));

        vgTabButtons = (ViewGroup) findViewById(R.id.vg_tab_buttons);
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();

        // A layout without vg_tab_buttons uses the legacy FragmentTabHost; otherwise tabHost stays
        // null, and updateTabs chooses its branch by testing vgTabButtons.
        if (vgTabButtons == null) {
            /*
              Legacy tab host layout
             */
            tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
            tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
            tabHost.setOnTabChangedListener(this);
        }

        vgSyncTracks = findViewById(R.id.SyncTracksGroup);
        btnSyncTracks = (Button) findViewById(R.id.ButtonSyncTracks);
        progressSyncTracks = (ProgressBar) findViewById(R.id.ProgressCircleSyncTracks);
        syncTracksFailedText = (TextView) findViewById(R.id.syncFailed);
        realTabContent = findViewById(R.id.realtabcontent);
        mTvMessage = (TextView) findViewById(R.id.tvMessage);
        mTvRecordFirstTrack = (TextView) findViewById(R.id.tvRecordFirstTrack);
        mTvSeasonButton = (TextView) findViewById(R.id.tvSeasonButton);
        mTvNewTrack = (TextView) findViewById(R.id.tvNewTrack);
        grpNoTracks = findViewById(R.id.grpNoTracks);
        grpFirstTrack = findViewById(R.id.grpFirstTrack);
        mTvFirstTrack = (TextView) findViewById(R.id.tvFirstTrack);
        grpCurrentTrack = findViewById(R.id.grpCurrentTrack);
        grpSyncTracks = findViewById(R.id.grpSyncTracks);

        // Only layouts with a sync group provide this icon; setupTabLayout or updateTabs may
        // replace it later.
        if (grpSyncTracks != null) {
            mIvButtonSync = (ImageView) grpSyncTracks.findViewById(R.id.ivSync);
        }

        // In KOMOOT mode a sync starts right away, passing mVButtonSync rather than btnSyncTracks,
        // so operationDone refreshes the tour lists instead of downloading selected tours.
        if (komootMode) {
            ActionSyncTracks(mVButtonSync);
        }

        ivPhoto = findViewById(R.id.ivPhoto);
        tvName = findViewById(R.id.tvName);
        etSearch = findViewById(R.id.etSearch);
        // The activity is the TextWatcher, so every edit of the search text ends in
        // afterTextChanged and a list reload.
        if(etSearch != null) {
            etSearch.addTextChangedListener(this);
        }

        setupTabLayout();
    }

    private void setupTabLayout() {
        // Does nothing when the layout has no tabLayout; frameLayoutDrawer is the panel overlay
        // that loadFragment shows and hideToolTip hides.
        tabLayout = findViewById(R.id.tabLayout);
        frameLayoutDrawer = findViewById(R.id.frameLayoutDrawer);
        if(tabLayout != null) {
            tabLayout.setType(RMCustomTabLayout.RMCustomTabLayoutType.CHECKBOX);
            ArrayList<String> activeTabs = new ArrayList<>();
            // The first tab is Routing when the screen was started on the routing group and
            // Refresh otherwise; Filters and Sorting always follow, so the bar holds three tabs.
            if(currentTab != null && currentTab.equals(TrackManagerAPI.getOriginGroupRouting())) {
                activeTabs.add(ROUTING_TAB_ID);
            } else {
                activeTabs.add(REFRESH_TAB_ID);
            }
            activeTabs.add(FILTERS_TAB_ID);
            activeTabs.add(SORTING_TAB_ID);

            for(String tab : activeTabs) {
                if(ROUTING_TAB_ID.equals(tab)) {
                    tabLayout.addTab(tab, CommonUtils.translateString("Routing"), "icon_routing.png");
                } else if(REFRESH_TAB_ID.equals(tab)) {
                    tabLayout.addTab(tab, CommonUtils.translateString("tab_refresh"), "icon_sync.png");
                    // The refresh tab's icon view is kept in mIvButtonSync.
                    mIvButtonSync = tabLayout.getTabIconImageView(tab);
                } else if(FILTERS_TAB_ID.equals(tab)) {
                    tabLayout.addTab(tab, CommonUtils.translateString("tab_activities"), "icon_activities.png");
                } else if(SORTING_TAB_ID.equals(tab)) {
                    tabLayout.addTab(tab, CommonUtils.translateString("tab_list_settings"), "icon_settings_list.png");
                }
            }
            // Selecting a tab deselects the rest first; Routing starts the routing screen, Refresh
            // starts a sync and deselects again because it is an action, not a panel, and Filters
            // or Sorting open their fragment in a tooltip anchored to the tab.
            tabLayout.setListener(new RMCustomTabLayout.RMCustomTabLayoutListener() {
                @Override
                public void onTabSelected(String tab) {
                    final View tabView = tabLayout.getTabView(tab);
                    tabLayout.deselectAllTabs(true);
                    tabLayout.selectTab(tab, false);

                    RMTooltipFragment fragment = null;
                    if(ROUTING_TAB_ID.equals(tab)) {
                        Intent myIntent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionOSM, "", QuickLinkFactory.IntentActionRouting);
                        startActivity(myIntent);
                    } else if(REFRESH_TAB_ID.equals(tab)) {
                        ActionSyncTracks(null);
                        tabLayout.deselectAllTabs(false);
                    } else if(FILTERS_TAB_ID.equals(tab)) {
                        fragment = new ActivityFiltersFragment();
                    } else if(SORTING_TAB_ID.equals(tab)) {
                        fragment = new ListSettingsFragment();
                    }

                    if(fragment != null) {
                        loadFragment(fragment, tabView, true, ToolTipPosition.TOP);
                    }
                }

                @Override
                public void onTabDeselected(String tab) {
                    hideToolTip();
                }
            });
        }
    }

    /**
     * Dismisses any open tooltip and panel, then records the fragment so getFragment returns it;
     * with a null fragment it stops after that, so getFragment then returns null and nothing is
     * shown.
     */
    protected void loadFragment(final Fragment fragment, View anchor, boolean addPadding, ToolTipPosition toolTipPosition) {
        ViewGroup mainContainer = findViewById(R.id.content_frame);
        if(tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
        }
        removePanelContainer();
        fragmentRequester = new FragmentRequester() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }
        };

        if(fragment == null) return;

        RMLayoutInflater inflater = RMLayoutInflater.from(this);
        View tooltipContentView = inflater.inflate(R.layout.fragment_layout_container, null, false);
        // Padding is applied only when the caller asks for it; the tab listener always does.
        if(addPadding) {
            tooltipContentView.setPadding(20, 60, 20, 0);
        }
        // The tooltip is not cancelable, so only hideToolTip or the next loadFragment dismisses
        // it; the position is passed as the ordinal of ToolTipPosition.
        tooltip = new Tooltip.Builder(this)
                .anchor(anchor, toolTipPosition.ordinal())
                .content(tooltipContentView)
                .into(mainContainer)
                .cancelable(false)
                .withTip(new Tooltip.Tip(40, 40, Color.WHITE))
                .show();
        // The drawer overlay is shown together with the tooltip and hidden again in hideToolTip.
        frameLayoutDrawer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToolTip() {
        if(frameLayoutDrawer != null) {
            frameLayoutDrawer.setVisibility(View.GONE);
        }
        if(tooltip != null) {
            tooltip.dismiss();
        } if (tabLayout!=null){
            tabLayout.deselectAllTabs(false);
        }
    }

    @Override
    public Fragment getFragment() {
        return fragmentRequester.getFragment();
    }

    private void updateTabs() {
        // Builds the group tabs under the track-list lock, using either the legacy tab host or the
        // button row vg_tab_buttons.
        synchronized (Utils.trackListsMutex) {
            Set<String> newTabs = groupedTrackLists.keySet();
            if (vgTabButtons == null) {
                boolean complete = false;
                // A full rebuild is needed when no tab exists yet or when a present tab's group
                // has vanished from the map.
                if (presentTabs.size() == 0) {
                    complete = true;
                }
                // forRemove is the map's live key set and forAdd is presentTabs itself, not
                // copies.
                Set<String> forRemove = newTabs;
                for (String s : presentTabs) {
                    if (!forRemove.contains(s)) {
                        complete = true;
                        break;
                    }
                }
                Set<String> forAdd = presentTabs;
                // If the shown group no longer exists, the first key in the map's iteration order
                // is taken, or the empty string when the map is empty.
                if(!forRemove.contains(currentTab)) {
                    if(groupedTrackLists.size() > 0) {
                        currentTab = groupedTrackLists.keySet().iterator().next();
                    } else {
                        currentTab = "";
                    }
                }
                // Clearing presentTabs means the loop below adds every group again after the dummy
                // tab at index 0.
                if (complete || !forAdd.equals(forRemove)) {
                    tabHost.clearAllTabs();
                    presentTabs.clear();
                    TabHost.TabSpec tsDummy = tabHost.newTabSpec("DUMMY_TAB");
                    tabHost.addTab(Utils.setIndicator(tsDummy, "DUMMY_TAB"), RMMyTracks.class, null); // add dummy at start
                }

                // selectedTab is a tab-host index, which is one higher than the group's position
                // because of the dummy; for order [Own, Imported] with currentTab Imported, Own
                // gives 1, then Imported gives presentTabs.size() of 2, so tab 2 is chosen; with
                // no tabs added it stays -1 and the selection is left alone.
                int selectedTab = -1;
                for (String originGroup : getOriginGroupOrder()) {
                    if (!presentTabs.contains(originGroup)) {
                        if (selectedTab == -1)
                            selectedTab = 1;
                        TabHost.TabSpec ts = tabHost.newTabSpec(originGroup);
                        tabHost.addTab(Utils.setIndicator(ts, originGroup), RMMyTracks.class, null);
                        presentTabs.add(originGroup);
                        // In GPX import mode the imported group is matched through currentTab
                        // rather than the group being added.
                        if ((mGpxImport && TrackManagerAPI.getOriginGroupImported().equals(currentTab)) || (!mGpxImport && originGroup.equals(currentTab)))
                            selectedTab = presentTabs.size();
                    }
                }

                if (selectedTab >= 0) {
                    // TabHost ignores setCurrentTab for the index already current, so passing
                    // through 0 makes the next call take effect.
                    tabHost.setCurrentTab(0); // heavy force!
                    if (selectedTab <= presentTabs.size())
                        tabHost.setCurrentTab(selectedTab);
                }

                // only show tab button bar, if more than one tab is present
                findViewById(android.R.id.tabs).setVisibility(presentTabs.size() >= 2 ? View.VISIBLE : View.GONE);
                if (presentTabs.size() == 0) {
                    finish(); // if all tracks have been deleted -> close stacked activity
                }
            } else {
                // The button row is rebuilt from scratch on every call.
                vgTabButtons.removeAllViews();

                ArrayList<String> tabs = getOriginGroupOrder();
                // Outside KOMOOT mode an unknown current group is reset, so the first group in
                // order is picked below.
                if (!tabs.contains(currentTab) && !komootMode)
                    currentTab = "";

                // Zero size with weight 1 lets the two gap views share the spare width at both
                // ends, which centres the buttons.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                params.weight = 1;
                // centralisation helper
                View vwGap = new View(this);
                vwGap.setLayoutParams(params);
                vgTabButtons.addView(vwGap);

                for (String key : tabs) {
                    String idTag;
                    // A key containing "Komoot" always becomes currentTab, so in KOMOOT mode that
                    // group is shown.
                    if (key.contains("Komoot")) {
                        idTag = "komoot";
                        currentTab = key;
                    } else {
                        // The id tag drops the first five characters of the group key and
                        // lower-cases the rest, so keys need at least five characters or substring
                        // throws.
                        idTag = key.substring(5).toLowerCase();
                    }

                    View tabView = Utils.createClassTabView(this, idTag, Utils.getOriginGroupString(key), R.layout.tabwidget_tab_track_details);
                    // An empty currentTab takes the first group in order.
                    if (currentTab.isEmpty())
                        currentTab = key;

                    // Group buttons carry their key as a String tag, while the sync and settings
                    // buttons carry Integer tags; handleTabClick and handleMenuItemClick each
                    // touch only their own kind.
                    tabView.setTag(key);
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleTabClick((String) v.getTag());
                        }
                    });
                    if (idTag.equals("komoot") || idTag.equals("imported")) {
                        continue; // komoot and imported groups get no tab button
                    }
                    vgTabButtons.addView(tabView);
                }
                // Loads the list for the group resolved above and marks its button as selected.
                handleTabClick(currentTab);

                // The sync button is tagged R.id.sync, so handleMenuItemClick skips it when
                // toggling selection.
                mVButtonSync = Utils.createClassTabView(this, "sync", CommonUtils.translateString("Synchronize"), R.layout.tabwidget_tab_track_details);
                mVButtonSync.setTag(R.id.sync);
                mVButtonSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionSyncTracks(v);
                    }
                });
                // The tab-bar icon is kept only when setupTabLayout or the sync group did not
                // already set one.
                if (mIvButtonSync == null) {
                    mIvButtonSync = (ImageView) mVButtonSync.findViewById(R.id.Image);
                }
                vgTabButtons.addView(mVButtonSync);

                mVButtonSettings = Utils.createClassTabView(this, "settings", CommonUtils.translateString("Modify"), R.layout.tabwidget_tab_track_details);
                // The settings tag is passed to handleMenuItemClick on click, which toggles the
                // button and opens the settings dialog.
                mVButtonSettings.setTag(R.id.settings);
                mVButtonSettings.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleMenuItemClick((int) v.getTag());
                    }
                });
                vgTabButtons.addView(mVButtonSettings);

                vwGap = new View(this);
                vwGap.setLayoutParams(params);
                vgTabButtons.addView(vwGap);

                findViewById(android.R.id.tabs).setVisibility(View.GONE); // force "hidden"
            }
        }
    }

    /**
     * Handle item selection
     *
     * @param tag id of selected item
     */
    private void handleMenuItemClick(int tag) {
        // Toggles the button whose Integer tag matches and deselects the other Integer-tagged
        // buttons; the sync button is skipped and String-tagged group buttons are never changed
        // here.
        if (vgTabButtons != null) {
            for (int i = 0; i < vgTabButtons.getChildCount(); ++i) {
                View child = vgTabButtons.getChildAt(i);
                Object grpIdTag = child.getTag();
                if (grpIdTag instanceof Integer) {
                    int id = (Integer) grpIdTag;
                    if (id == R.id.sync) {
                        continue;
                    }

                    if (id == tag) {
                        child.setSelected(!child.isSelected());
                    } else {
                        child.setSelected(false);
                    }
                }
            }
        }

        if (tag == R.id.settings) {
            showSettingsDialog();
        }
    }

    /**
     * This shows a dialog containing the settings in form of entries.
     */
    private void showSettingsDialog() {
        // Reads the KOMOOT extra again to choose the entries; the click handler maps each index to
        // an action, so entries and handler must stay in the same order.
        Builder builder = new Builder(this);
        final boolean komootMode = getIntent().getBooleanExtra("KOMOOT", false);
        CharSequence[] entries;
        // Normal mode offers enable all, disable all, sort by date and sort by type; KOMOOT mode
        // offers sort by name, length or date and log out.
        if (!komootMode)
            entries = new CharSequence[]{CommonUtils.translateString("enable_all_tracks"), CommonUtils.translateString("disable_all_tracks"), CommonUtils.translateString("sort_by_date"), CommonUtils.translateString("sort_by_type")};
        else
            entries = new CharSequence[]{CommonUtils.translateString("sort_by_name"), CommonUtils.translateString("sort_by_length"), CommonUtils.translateString("sort_by_date"), CommonUtils.translateString("LogOut")};

        builder.setItems(entries, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (komootMode) {
                    if (which == 0) {
                        triggerSort(Utils.TrackSortExpression.byName);
                    } else if (which == 1) {
                        triggerSort(Utils.TrackSortExpression.byLength);
                    } else if (which == 2) {
                        triggerSort(Utils.TrackSortExpression.byDate);
                    } else if (which == 3) {
                        actionLogout(null);
                    }
                } else {
                    // Indices 0 and 1 switch rendering on or off for every track in the current
                    // group; for which 0, enable is true.
                    if (which < 2) {
                        boolean enable = which == 0;
                        for (RMTrackLog trackLog : getTrackIds().values()) {
                            RMTrackRenderingPreferences.setTrackRenderingActive(trackLog.getTrackId(), enable);
                        }
                        // Reloads the list so the changed rendering state is shown.
                        fragment.onSyncFinished(true);
                    } else if (which == 2) {
                        triggerSort(Utils.TrackSortExpression.byDate);
                    } else if (which == 3) {
                        triggerSort(Utils.TrackSortExpression.byType);
                    }
                }
                // Each of the four close paths clears the settings button's selection, so its
                // toggled look never outlives the dialog however it is closed.
                if (mVButtonSettings != null) {
                    mVButtonSettings.setSelected(false);
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mVButtonSettings != null) {
                    mVButtonSettings.setSelected(false);
                }
            }
        });
        builder.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mVButtonSettings != null) {
                    mVButtonSettings.setSelected(false);
                }
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mVButtonSettings != null) {
                    mVButtonSettings.setSelected(false);
                }
            }
        });
        builder.show();
    }

    /**
     * Logout user with confirm dialog
     */
    private void actionLogout(View v) {
        // Only acts in KOMOOT mode; after confirmation it logs the user out, clears the stored
        // token and refreshes the list through a made-up 200 result, so no sync failure is
        // reported.
        if (getIntent().getBooleanExtra("KOMOOT", false)) {

            Builder builder = new Builder(RMMyTracksHost.this);
            builder.setMessage(CommonUtils.translateString("LogoutQ")).setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    KomootOAuth.logoutKomootUser(RMMyTracksHost.this);
                    KomootUtils.setUserAccessToken("", "");
                    KomootServerRequests.ResultBase result = new KomootServerRequests.ResultBase();
                    result.setCode(200);
                    onToursListUpdated(result, null);
                }
            }).setNegativeButton(CommonUtils.translateString("No"), null);
            builder.show();
        }
    }

    /**
     * Switch to the given tab and mark its button as selected.
     *
     * @param tag origin group of the tab
     */
    private void handleTabClick(String tag) {
        // currentTab is set before the fragment is created or reloaded.
        currentTab = tag;

        // The first call pops the whole back stack and puts a new list fragment into
        // realtabcontent; later calls only reload the list.
        if (fragment == null) {
            fragment = new RMMyTracks();
            FragmentManager fm = getSupportFragmentManager();
            // popBackStackImmediate returns false once nothing is left to pop, which ends the
            // loop.
            while (fm.popBackStackImmediate()) {
                // remove fragment from back stack
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.realtabcontent, fragment);
            ft.commit();
        } else
            fragment.LoadList();

        // Marks only the button whose String tag equals the group and deselects the other group
        // buttons.
        if (vgTabButtons != null) {
            for (int i = 0; i < vgTabButtons.getChildCount(); ++i) {
                View child = vgTabButtons.getChildAt(i);
                Object grpIdTag = child.getTag();
                if (grpIdTag instanceof String) {
                    child.setSelected(((String) grpIdTag).equals(tag));
                }
            }
        }
    }

    /**
     * Helper to get the order of origin groups.
     *
     * @return origin group array list
     */
    private ArrayList<String> getOriginGroupOrder() {
        // In KOMOOT mode the order is just that one group.
        if (getIntent().getBooleanExtra("KOMOOT", false)) {
            HashSet<String> tabOrder = new HashSet<>();
            ArrayList<String> list = new ArrayList<>();
            list.add(TrackManagerAPI.getOriginGroupKomoot());
            tabOrder.add(TrackManagerAPI.getOriginGroupKomoot());
            return list;
        } else {
            // Otherwise the own group comes first outside import mode, even with no tracks; then
            // come imported (always in import mode), shared and routing when present, and finally
            // the rest in map iteration order, except MLT; for a map holding own, shared and X,
            // outside import mode, the result is [own, shared, X].
            ArrayList<String> list = new ArrayList<>();

            if (!mGpxImport) {
                list.add(TrackManagerAPI.getOriginGroupOwn());
            }

            synchronized (Utils.trackListsMutex) {
                if (mGpxImport || groupedTrackLists.containsKey(TrackManagerAPI.getOriginGroupImported())) {
                    list.add(TrackManagerAPI.getOriginGroupImported());
                }

                if (groupedTrackLists.containsKey(TrackManagerAPI.getOriginGroupShared())) {
                    list.add(TrackManagerAPI.getOriginGroupShared());
                }

                if (groupedTrackLists.containsKey(TrackManagerAPI.getOriginRouting())) {
                    list.add(TrackManagerAPI.getOriginGroupRouting());
                }
                for (String key : groupedTrackLists.keySet()) {
                    if (!list.contains(key)) {
                        // dont show MLT in tabs
                        if (!TrackManagerAPI.getOriginGroupMLT().equals(key)) {
                            list.add(key);
                        }
                    }
                }
            }
            return list;
        }
    }

    /**
     * Resume view stuff if in activity.
     */
    @Override
    protected void onResume() {
        // Picks the track source for the mode, reloads the list, refreshes the UI and registers
        // for sync progress.
        super.onResume();
        if (mTvMessage != null) {
            mTvMessage.setText("");
        }
        // See if we're in GPX import mode.
        mGpxImport = QuickLinkFactory.IntentActionGPXImport.equals(getIntent().getStringExtra("LINK_TYPE"));
        if (mGpxImport) {
            groupedTrackLists = Utils.getOriginGroupTrackList(TrackManagerAPI.getOriginGroupImported(), true);
            // The marker extra is put on the activity's own intent, so the tutorial message
            // appears once per intent.
            if (!getIntent().hasExtra("DONT_SHOW_GPX_IMPORT_TUTORIAL_DIALOG")) {
                CommonUtils.presentMessage(CommonUtils.translateString("GPXImport_dialog_message"), false);
                getIntent().putExtra("DONT_SHOW_GPX_IMPORT_TUTORIAL_DIALOG", true);
            }
        } else if (getIntent().getBooleanExtra("KOMOOT", false)) {
            // onPause unregisters this listener.
            ScarpedApp.getInstance().registerKomootServerRequestsListener(this);
            groupedTrackLists = Utils.getOriginGroupTrackList(TrackManagerAPI.getOriginGroupKomoot(), false);
            if (mTvMessage != null) {
                mTvMessage.setText(CommonUtils.translateString("message_komoot_import"));
            }
        } else {
            groupedTrackLists = Utils.getGroupedTrackLists();
        }
        // The message line is shown only when it has text, which here means only in KOMOOT mode.
        if (mTvMessage != null) {
            mTvMessage.setVisibility(mTvMessage.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
        Fragment f = getCurrentFragment();
        if (f instanceof RMMyTracks) {
            ((RMMyTracks) f).LoadList();
        }

        // Starts each visit with no pending failure message.
        lastSyncFailed = false; // set for new run

        if (!Config.ENABLED_COMMUNITY) {
            findViewById(R.id.SyncTracksGroup).setVisibility(View.GONE);
        }
        updateUI();

        XLContentUtils.registerSyncTrackProgressListener(this);

        // Leftover temporary imports are deleted before the rescan; a new pool is needed because
        // onPause shut down the old one.
        if (mGpxImport) {
            clearTemporaryImportedTracks();
            service = Executors.newFixedThreadPool(4);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if(dir.isDirectory()) {
                importGPXFiles(dir);
            }
        }
        if (tabLayout!=null){
            tabLayout.deselectAllTabs(true);
        }
    }

    /**
     * Recursively import the GPX files found in the given directory.
     */
    private void importGPXFiles(File dir) {
        // Walks subdirectories on the calling thread and hands each file to the pool; listFiles
        // returns null when the directory cannot be read, which ends that branch.
        File[] files = dir.listFiles();
        if(files == null) return;
        for(final File file : files) {
            if(file.isDirectory()) {
                importGPXFiles(file);
                continue;
            }
            service.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        long size = file.length();
                        // Files larger than 10 MiB (1024*1024*10 = 10485760 bytes) are skipped.
                        if(size > 1024*1024*10) {
                            return;
                        }
                        InputStream is = new FileInputStream(file);
                        String fileContent = Utils.inputStreamToString(is);
                        if(fileContent == null) return;

                        // Only the first 1000 characters are searched for "<gpx", or the whole
                        // text when it is shorter; for a 300-character file all 300 are checked.
                        int checkLength = Math.min(fileContent.length(), 1000);
                        if(!fileContent.substring(0, checkLength).contains("<gpx")) {
                            return;
                        }

                        // Each track the file yields is named after the file, given the GPX import
                        // origin and stamped with the current time, and a list reload is queued
                        // for it.
                        IntArray tracks = trackManagerAPI.importGPXTrack(fileContent, true);
                        for(int i = 0; i < tracks.size(); i++) {
                            int trackID = tracks.get(i);
                            trackManagerAPI.setName(trackID, file.getName());
                            trackManagerAPI.setOrigin(trackID, TrackManagerAPI.getOriginGPXImport());
                            trackManagerAPI.setCreationTime(trackID, new Date());

                            // Removing before posting replaces any reload still pending, so
                            // several tracks imported in quick succession share one reload.
                            CommonUtils.uiHandler().removeCallbacks(mReloadListRunnable);
                            CommonUtils.uiHandler().post(mReloadListRunnable);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Unregisters first, then interrupts the import workers and waits until they have
        // finished, so no worker can add a track after the cleanup below; an interrupted wait
        // becomes a RuntimeException.
        XLContentUtils.unregisterSyncTrackProgressListener(this);
        ScarpedApp.getInstance().unregisterRequestCallbackListener(this);
        ScarpedApp.getInstance().unregisterKomootServerRequestsListener(this);
        service.shutdownNow();
        try {
            if (!service.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS)) {
                throw new RuntimeException("The ExecutorService could not be terminated in time.");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            throw new RuntimeException("The ExecutorService was interrupted.");
        }
        CommonUtils.uiHandler().removeCallbacks(mReloadListRunnable);
        clearTemporaryImportedTracks();
        super.onPause();
    }

    /**
     * Remove temporary (GPX / Komoot) imported tracks
     */
    private void clearTemporaryImportedTracks() {
        // In import mode the map is reloaded first so tracks imported since the last reload are
        // covered too.
        if (mGpxImport) {
            groupedTrackLists = Utils.getOriginGroupTrackList(TrackManagerAPI.getOriginGroupImported(), true);
        }
        // Deletes each track of the current group that still exists and is marked temporary;
        // tracks persisted by ActionSyncTracks or onCompleteTourDownload are checked the same way.
        HashMap<Integer, RMTrackLog> tracks = getTrackIds();
        for (int trackID : tracks.keySet()) {
            if (trackManagerAPI.trackExists(trackID)) {
                if (trackManagerAPI.isTemporaryTrack(trackID)) {
                    trackManagerAPI.deleteTrack(trackID);
                }
            }
        }
    }

    @Override
    public void updateUI() {
        // Tabs are rebuilt before the base class updates and before the views below read
        // currentTab.
        updateTabs();

        super.updateUI();

        boolean komootMode = getIntent().getBooleanExtra("KOMOOT", false);
        // KOMOOT mode and GPX import mode share the import-style screen: the button label reads
        // ImportSelectedTours and the sync group is shown.
        boolean hideTabs = komootMode || mGpxImport;

        if (!Config.SHOW_VGTABBUTTONS_IN_RESULTLISTS && !hideTabs) {
            vgTabButtons.setVisibility(View.GONE);
        }

        boolean inProgress = false;
        btnSyncTracks.setText(CommonUtils.translateString(hideTabs ? "ImportSelectedTours" : "Synchronize"));
        // The sync group is also shown in the legacy layout; the button-row layout uses its own
        // sync button instead.
        Utils.setVisibilityWithNullCheck(vgSyncTracks, hideTabs || vgTabButtons == null ? View.VISIBLE : View.GONE);

        if (mVButtonSync != null) {
            mVButtonSync.setVisibility(mGpxImport ? View.GONE : View.VISIBLE);
        }

        if (mVButtonSettings != null) {
            mVButtonSettings.setVisibility(mGpxImport ? View.GONE : View.VISIBLE);
        }

        // In KOMOOT mode work is in progress while the tour list updates or any queued download is
        // unfinished; otherwise only a running track sync counts.
        if (komootMode) {
            if (KomootUtils.isToursListUpdateRunning() || !downloadingTours.isEmpty()) {
                inProgress = true;
            }
        } else {
            inProgress = XLContentUtils.syncTracksRunning();
        }
        if (inProgress) {
            progressSyncTracks.setVisibility(View.VISIBLE);
            syncTracksFailedText.setVisibility(View.GONE);
        } else {
            // When idle, the indicator still shows while a KOMOOT tour download runs; a stored
            // failure is reported once as a message and then cleared, and the failure text view
            // stays hidden in every branch.
            progressSyncTracks.setVisibility(komootMode && KomootUtils.isTourDownloading() ? View.VISIBLE : View.GONE);
            if (lastSyncFailed) {
                syncTracksFailedText.setVisibility(View.GONE);
                XLContentUtils.presentMessageOnMainThread(CommonUtils.translateString("SyncFailed"), true);
                lastSyncFailed = false;
            } else {
                syncTracksFailedText.setVisibility(View.GONE);
            }
        }
        // The sync button is disabled while work is in progress, so a second sync cannot be
        // started from it.
        btnSyncTracks.setEnabled(!inProgress);

        onListLoaded();
        if (Config.SKIAMADE) {
            scarpedApp.loadUserNameAndPhoto(tvName, ivPhoto);
        }
    }

    /**
     * Switches between the track list and the empty-state views using the fragment's track count;
     * the empty-state part runs only in layouts that have one of the two empty-state groups.
     */
    public void onListLoaded() {
        Utils.setTextWithNullCheck(mTvNewTrack, CommonUtils.translateString(isCurrentlyTracking() ? "current_recording" : "new_track"));
        Utils.setVisibilityWithNullCheck(grpCurrentTrack, RMTracking.isCurrentlyTracking() ? View.VISIBLE : View.GONE);
        if (grpNoTracks != null || grpFirstTrack != null) {
            Utils.setVisibilityWithNullCheck(grpFirstTrack, getNumberOfTracks() == 0 ? View.VISIBLE : View.GONE);
            Utils.setTextWithNullCheck(mTvFirstTrack, CommonUtils.translateString(RMTracking.isCurrentlyTracking() ? "current_recording" : "record_first_track"));

            // With no tracks the tab host and list area are hidden and the record hint shows
            // unless a recording is running; with tracks the reverse holds, and the season button
            // stays hidden in both cases.
            if (getNumberOfTracks() == 0) {
                Utils.setVisibilityWithNullCheck(grpNoTracks, View.VISIBLE);
                Utils.setVisibilityWithNullCheck(mTvRecordFirstTrack, RMTracking.isCurrentlyTracking() ? View.GONE : View.VISIBLE);
                Utils.setVisibilityWithNullCheck(tabHost, View.GONE);
                Utils.setVisibilityWithNullCheck(realTabContent, View.GONE);
                Utils.setVisibilityWithNullCheck(mTvSeasonButton, View.GONE);
            } else {
                Utils.setVisibilityWithNullCheck(grpNoTracks, View.GONE);
                Utils.setVisibilityWithNullCheck(mTvRecordFirstTrack, View.GONE);
                Utils.setVisibilityWithNullCheck(tabHost, View.VISIBLE);
                Utils.setVisibilityWithNullCheck(realTabContent, View.VISIBLE);
                Utils.setVisibilityWithNullCheck(mTvSeasonButton, View.GONE);
            }
        }
    }

    /**
     * Returns 0 before the fragment exists, so the empty state is shown until it is created.
     */
    private int getNumberOfTracks() {
        if (fragment instanceof RMMyTracks) {
            RMMyTracks tracks = (RMMyTracks) fragment;
            return tracks.getNumberOfTracks();
        }
        return 0;
    }

    @Override
    public void onTabChanged(String tabId) {
        currentTab = tabId;
    }

    /**
     * Returns the live map of the current group, or a new empty map when the group is missing, so
     * callers can iterate without a null check; the lock covers only the lookup, not the caller's
     * iteration.
     */
    public HashMap<Integer, RMTrackLog> getTrackIds() {
        synchronized (Utils.trackListsMutex) {
            HashMap<Integer, RMTrackLog> trackIds = groupedTrackLists.get(currentTab);
            if(trackIds == null) {
                trackIds = new HashMap<>();
            }
            return trackIds;
        }
    }

    public void ActionSyncTracks(final View view) {
        // In GPX import mode, selected tracks that are temporary and have the GPX import origin
        // are persisted and deselected; with selectedTours {3, 7} where only 3 qualifies, 3 is
        // persisted and removed and 7 stays selected.
        if (mGpxImport) {
            ArrayList<Integer> selectedAndDownloaded = new ArrayList<>();

            boolean somethingImported = false;

            for (int selected : selectedTours) {
                if (trackManagerAPI.trackExists(selected)) {
                    if (trackManagerAPI.isTemporaryTrack(selected) && trackManagerAPI.getOrigin(selected).equals(TrackManagerAPI.getOriginGPXImport())) {
                        somethingImported = true;
                        scarpedApp.TrackEvent("TrackManager", "GPXImportDone", null);
                        trackManagerAPI.persistTrack(selected);
                        selectedAndDownloaded.add(selected);
                    }
                }
            }

            selectedTours.removeAll(selectedAndDownloaded);
            if (somethingImported) {
                // Rewriting LINK_TYPE keeps onResume from re-entering import mode; the screen then
                // reloads every group and retitles itself as the track manager.
                getIntent().putExtra("LINK_TYPE", QuickLinkFactory.IntentActionTrackManager);
                mGpxImport = false;
                groupedTrackLists = Utils.getGroupedTrackLists();
                updateUI();
                subtitle = CommonUtils.translateString("LauncherTrackManagerTitle");
                adjustActionBar();
            }
        } else {
            if (getIntent().getBooleanExtra("KOMOOT", false)) {
                // In KOMOOT mode the access token is set up first, and the work runs in the
                // callback.
                KomootUtils.setUserAccessToken(RMMyTracksHost.this, new IOperationDone() {
                    @Override
                    public void operationDone() {
                        // From the sync button, each selected temporary tour is queued for a full
                        // download and recorded in downloadingTours, while selected tours that are
                        // missing or already kept are simply deselected.
                        if (view == btnSyncTracks) {
                            ArrayList<Integer> selectedAndDownloaded = new ArrayList<>();
                            for (int selected : selectedTours) {
                                if (trackManagerAPI.trackExists(selected) && trackManagerAPI.isTemporaryTrack(selected)) {
                                    scarpedApp.TrackEvent("TrackManager", "DownloadingKomootTour", null);
                                    downloadingTours.add(selected); // for onCompleteTourDownload later
                                    KomootUtils.completeTourDownload(selected);
                                } else {
                                    selectedAndDownloaded.add(selected);
                                }
                            }
                            selectedTours.removeAll(selectedAndDownloaded);
                        } else {
                            // Any other caller refreshes the tour lists.
                            KomootUtils.updateTrackLists();
                            updateUI();
                        }
                    }
                });
            } else {
                // A logged-out user is offered the login screen instead; when Config.DSS is set, a
                // confirmation dialog comes first and Abort just closes it.
                if (XLContentUtils.loggedIn()) {
                    if (Config.DSS) {
                        Builder alertDialogBuilder = new Builder(this);
                        String title = de.jalmetix.utils.CommonUtils.translateString("title_syncConfirmation");
                        String message = de.jalmetix.utils.CommonUtils.translateString("message_syncConfirmation");
                        alertDialogBuilder.setTitle(title).setMessage(message).setPositiveButton(de.jalmetix.utils.CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                XLContentUtils.syncTracksAsync(RMMyTracksHost.this);
                                updateUI();
                            }
                        }).setNegativeButton(de.jalmetix.utils.CommonUtils.translateString("abort"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alertDialogBuilder.show();
                    } else {
                        XLContentUtils.syncTracksAsync(this);
                        updateUI();
                    }
                } else {
                    Builder dialog = new Builder(this);
                    dialog.setMessage(CommonUtils.translateString("YouHaveToBeLoggedInToSyncTracks"));
                    dialog.setPositiveButton(CommonUtils.translateString("ToTheLogIn"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            QuickLinkFactory.startActivity(RMMyTracksHost.this, QuickLinkFactory.IntentActionCommunity, CommonUtils.translateString("loginTitle"));
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onSyncFinished(boolean success) {
        lastSyncFailed = !success;
        updateUI();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTrackRemoved(final int trackId) {
        // Reloads only when the removed track belongs to the shown group; runOnMainThread keeps
        // the fragment work on the UI thread whichever thread reports the removal.
        if (trackManagerAPI.getOriginGroup(trackId).equals(getCurrentTab())) {
            CommonUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Fragment f = getCurrentFragment();
                    if (f instanceof RMMyTracks) {
                        ((RMMyTracks) f).LoadList();
                    }
                }
            });
        }
    }

    /**
     * Prefers the list fragment field and otherwise looks the fragment up by the tab name, the tag
     * the legacy tab host gives its tab fragments.
     */
    private Fragment getCurrentFragment() {
        if (fragment != null) {
            return fragment;
        }
        return getSupportFragmentManager().findFragmentByTag(getCurrentTab());
    }

    public String getCurrentTab() {
        return currentTab;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The popup lists only sort expressions ordered before byName, so byName and any later
        // ones never appear; the current one is shown in bold and highlighted.
        if (item.getItemId() == R.id.sort_dropdown) {
            View anchor = findViewById(R.id.sort_dropdown); // get the View which triggered the creation of the popup
            PopupMenu popup = new PopupMenu(this, anchor); // create the popup
            Utils.TrackSortExpression[] items = Utils.TrackSortExpression.values();
            for (Utils.TrackSortExpression option : items)
                if (option.ordinal() < Utils.TrackSortExpression.byName.ordinal()) {
                    String itemTitle = CommonUtils.translateString(option.name());
                    SpannableStringBuilder spanString = new SpannableStringBuilder(itemTitle);
                    if (option == Utils.currentTrackSortExpression) {
                        spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.highlighted_text)), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Each menu item id is the expression's ordinal, which is how the click
                    // handler maps back through values().
                    popup.getMenu().add(Menu.NONE, option.ordinal(), Menu.NONE, spanString);
                }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Utils.TrackSortExpression clickedTSE = Utils.TrackSortExpression.values()[item.getItemId()];
                    triggerSort(clickedTSE);
                    return true;
                }
            });
            popup.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void triggerSort(Utils.TrackSortExpression expression) {
        // While a sync runs, sorting is refused with a warning.
        if (XLContentUtils.syncTracksRunning()) {
            Builder builder = new Builder(this);
            builder.setTitle(CommonUtils.translateString("WarningSnycInProgressTitle"))
                    .setMessage(CommonUtils.translateString("WarningSnycInProgressMessage"))
                    .setPositiveButton(CommonUtils.translateString("okLabel"), null);
            builder.show();
        } else {
            // A new expression starts ascending and picking the same one again flips the
            // direction; sorting byDate ascending and picking byDate gives descending, then
            // picking byType gives byType ascending.
            if (expression != Utils.currentTrackSortExpression) {
                Utils.currentTrackSortExpression = expression;
                Utils.currentTrackSortAscending = true;
            } else {
                Utils.currentTrackSortAscending = !Utils.currentTrackSortAscending;
            }

            // The fragment re-sorts its list through onSorted.
            Fragment f = getCurrentFragment();
            if(f instanceof RMMyTracks) {
                ((RMMyTracks) f).onSorted();
            }
        }
    }

    @Override
    public void sortByExpression(Utils.TrackSortExpression expr) {
        triggerSort(expr);
    }

    @Override
    public void onVisibilityChanged() {
        fragment.onSyncFinished(true);
    }

    @Override
    public void onActivityFilterChanged() {
        if(fragment instanceof RMMyTracks) {
            RMMyTracks fact = ((RMMyTracks) fragment);
            fact.LoadList();
        }
    }

    @Override
    public void actionRecordTrack(View v) {
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionTracking, "");
    }

    public void actionSeason(View v) {
        actionComingSoon(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(fragment != null) {
            fragment.setSearchString(s.toString());
            fragment.LoadList();
        }
    }

    /**
     * This callback and the remaining listener methods have empty bodies, so these events cause no
     * change on this screen.
     */
    @Override
    public void onCompleteTourUpload(KomootServerRequests.ResultBase result, int trackId) {
        // no impl
    }

    @Override
    public void onTrackDownloaded(int trackId) {
        // no impl
    }

    @Override
    public void onTrackUploaded(int trackId) {
        // no impl
    }

    @Override
    public void onUpdatePositionsResponse(long operationId) {

    }

    @Override
    public void onRegistrationResult(RegistrationResult registrationResult) {

    }

    @Override
    public void onLoginResult(LoginResult loginResult) {

    }

    @Override
    public void onLogoutResult(ActionResult actionResult) {

    }

    @Override
    public void onLoggedInResult(LoggedInState loggedInState) {

    }

    @Override
    public void onUIDActionResponse(UIDActionResponse uidActionResponse) {

    }

    @Override
    public void onResetResult(ResetResult resetResult) {

    }

    @Override
    public void onTrackRemovalResponse(ActionResult actionResult) {

    }

    @Override
    public void onShareTrackResponse(ShareActionResponse shareActionResponse) {

    }

    @Override
    public void onUpdateShareResponse(UpdateShareActionResponse updateShareActionResponse) {

    }

    @Override
    public void onRetrieveSharesResponse(GetSharesResponse retrieveSharesResponse) {

    }

    @Override
    public void onGroupsActionResponse(GroupsActionResponse groupsActionResponse) {

    }

    @Override
    public void onGroupActionResponse(GroupActionResponse groupActionResponse) {

    }

    @Override
    public void onSendPositionResponse(ActionResponse sendPositionResponse) {

    }

}
