/*
 * Runs the tour book screen, which shows either an embedded login form or the user's profile,
 * totals for four track origin groups, and a three-tab bar. The request-callback listener is
 * registered in onStart and removed in onStop. The sync-progress listener is registered in
 * onResume and removed in onPause, and onResume also refreshes the login state and the statistics.
 * The refresh tab starts a track sync, while the other two tabs open a fragment inside a tooltip
 * anchored to the tab, and getFragment hands out the fragment last given to loadFragment. Logout
 * shows a progress bar from actionLogout until onLogoutResult arrives, and sort state lives in
 * static Utils fields shared beyond this screen.
 */
package de.jalmetix.main;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenchtose.tooltip.Tooltip;

import de.jalmetix.interfaces.ISortFilterTracks;
import de.jalmetix.interfaces.IToolTipController;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ActionResult;
import de.jalmetix.scarpedAPI.LoginResult;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Login;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMCustomTabLayout;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RMMyTourBook extends RMActivity implements XLContentUtils.ISyncTracksProgressCallback, FragmentRequester, IToolTipController, ISortFilterTracks {

	private View rootLogin;
	private View loginFragmentButtonClose;
	private View loginFragmentTextResult;
	private Login loginFragment;
	private ImageView ivPhoto;
	private TextView tvUserName;
	private View grpLogin;
	private View grpUserData;
	private View grpProfileOptions;
	private View progressBarLogout;
	/**
	 * Set to true by actionLogout and back to false by onLogoutResult; updateUI shows
	 * progressBarLogout exactly while it is true, whatever the login state.
	 */
	private boolean logoutProcessRunning = false;
	private TextView txtStatsOwn;
	private TextView txtStatsRouting;
	private TextView txtStatsImported;
	private TextView txtStatsShared;

	/**
	 * These ids are the keys given to the tab layout and compared again in onTabSelected, so each
	 * tab's behaviour is chosen by string equality.
	 */
	private static final String REFRESH_TAB_ID = "refresh_tab_id";
	private static final String FILTERS_TAB_ID = "filters_tab_id";
	private static final String SORTING_TAB_ID = "sorting_tab_id";

	private RMCustomTabLayout tabLayout;
	private FrameLayout frameLayoutDrawer;
	private Tooltip tooltip;
	/**
	 * Replaced on every loadFragment call with a lambda that returns that call's fragment, and
	 * getFragment delegates to it.
	 */
	private FragmentRequester fragmentRequester;

	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		setContentView(R.layout.rm_my_tour_book);

		tvUserName = findViewById(R.id.tvUserName);
		ivPhoto = findViewById(R.id.ivPhoto);
		progressBarLogout = findViewById(R.id.progressBarLogout);
		rootLogin = findViewById(R.id.rootLogin);
		// The Login helper works on the rootLogin subtree and later receives this screen's
		// onResume, onPause and updateUI calls.
		loginFragment = new Login(this, rootLogin, savedInstanceState, this);
		loginFragmentButtonClose = findViewById(R.id.ButtonClose);
		// The embedded login has no close button or result text on this screen, so both are hidden
		// as soon as they are found.
		Utils.setVisibilityWithNullCheck(loginFragmentButtonClose, View.GONE);
		loginFragmentTextResult = findViewById(R.id.TextLoginResult);
		Utils.setVisibilityWithNullCheck(loginFragmentTextResult, View.GONE);
		grpLogin = findViewById(R.id.grpLogin);
		grpUserData = findViewById(R.id.grpUserData);
		grpProfileOptions = findViewById(R.id.grpProfileOptions);
		txtStatsOwn = findViewById(R.id.txt_total_stats_own_tracks);
		txtStatsRouting = findViewById(R.id.txt_total_stats_routing_tracks);
		txtStatsImported = findViewById(R.id.txt_total_stats_imported_tracks);
		txtStatsShared = findViewById(R.id.txt_total_stats_shared_tracks);

		// Registered in onStart and unregistered in onStop, so request callbacks reach this screen
		// only while it is started.
		setupTabLayout();
	}

	@Override
	public void onStart() {
		super.onStart();
		scarpedApp.registerRequestCallbackListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (loginFragment != null) {
			loginFragment.onResume();
		}

		updateUI();
		updateStatsViews();

		// Registered again on every resume and removed in onPause, so onSyncFinished and the other
		// sync callbacks update views only while the screen is in the foreground.
		XLContentUtils.registerSyncTrackProgressListener(this);
	}

	@Override
	public void updateUI() {
		super.updateUI();

		// The login state decides whether the profile groups or the login group are shown. When
		// logged out, the Login helper refreshes its own views first.
		boolean isLoggedIn = XLContentUtils.loggedIn();
		if (isLoggedIn) {
			scarpedApp.loadUserNameAndPhoto(tvUserName, ivPhoto);
			Utils.setVisibilityWithNullCheck(grpUserData, View.VISIBLE);
			Utils.setVisibilityWithNullCheck(grpLogin, View.GONE);
			Utils.setVisibilityWithNullCheck(grpProfileOptions, View.VISIBLE);
		} else {
			if (loginFragment != null) {
				loginFragment.updateUI();
			}

			Utils.setVisibilityWithNullCheck(grpUserData, View.GONE);
			Utils.setVisibilityWithNullCheck(grpLogin, View.VISIBLE);
			Utils.setVisibilityWithNullCheck(grpProfileOptions, View.GONE);
		}

		Utils.setVisibilityWithNullCheck(progressBarLogout, logoutProcessRunning ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPause() {
		// The sync listener is removed before super.onPause so no sync callback reaches this
		// screen while it pauses.
		XLContentUtils.unregisterSyncTrackProgressListener(this);
		super.onPause();

		if (loginFragment != null) {
			loginFragment.onPause();
		}
	}

	@Override
	public void onStop() {
		scarpedApp.unregisterRequestCallbackListener(this);
		super.onStop();
	}

	private void setupTabLayout() {
		tabLayout = findViewById(R.id.tabLayout);
		frameLayoutDrawer = findViewById(R.id.frameLayoutDrawer);

		if (tabLayout != null) {
			tabLayout.setType(RMCustomTabLayout.RMCustomTabLayoutType.CHECKBOX);

			List<String> tabs = Arrays.asList(REFRESH_TAB_ID, FILTERS_TAB_ID, SORTING_TAB_ID);

			for (String tabId : tabs) {
				if (REFRESH_TAB_ID.equals(tabId)) {
					tabLayout.addTab(tabId, CommonUtils.translateString("tab_refresh"), "icon_sync.png");
					// The refresh tab's icon view is assigned to mIvButtonSync.
					mIvButtonSync = tabLayout.getTabIconImageView(tabId);
				} else if (FILTERS_TAB_ID.equals(tabId)) {
					tabLayout.addTab(tabId, CommonUtils.translateString("tab_activities"), "icon_activities.png");
				} else if (SORTING_TAB_ID.equals(tabId)) {
					tabLayout.addTab(tabId, CommonUtils.translateString("tab_list_settings"), "icon_settings_list.png");
				}
			}

			tabLayout.setListener(new RMCustomTabLayout.RMCustomTabLayoutListener() {
				@Override
				public void onTabSelected(String tabId) {

					Fragment fragment = null;
					View anchorView = tabLayout.getTabView(tabId);

					// All tabs are cleared and then only the tapped one is checked, so at most one
					// tab looks selected while its panel is open.
					tabLayout.deselectAllTabs(true);
					tabLayout.selectTab(tabId, false);

					if (REFRESH_TAB_ID.equals(tabId)) {
						// Refresh is a one-off action rather than a panel, so no tab stays checked
						// after the tap.
						tabLayout.deselectAllTabs(false);
						boolean isLoggedIn = XLContentUtils.loggedIn();
						if (isLoggedIn) {
							// The sync runs asynchronously and reports back through
							// onSyncFinished, which refreshes the UI and stats again. The updateUI
							// call here only reflects the state at the moment the sync starts.
							XLContentUtils.syncTracksAsync(RMMyTourBook.this);
							updateUI();
						} else {
							// When logged out, a dialog is shown whose positive button opens the
							// community login screen. No panel is loaded in this case.
							Builder builder = new Builder(RMMyTourBook.this);
							builder.setMessage(CommonUtils.translateString("YouHaveToBeLoggedInToSyncTracks"));
							builder.setPositiveButton(CommonUtils.translateString("ToTheLogIn"), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									QuickLinkFactory.startActivity(RMMyTourBook.this, QuickLinkFactory.IntentActionCommunity, CommonUtils.translateString("loginTitle"));
								}
							});
							builder.show();
						}

					} else if (FILTERS_TAB_ID.equals(tabId)) {
						fragment = new ActivityFiltersFragment();
					} else if (SORTING_TAB_ID.equals(tabId)) {
						fragment = new ListSettingsFragment();
					}

					// The refresh branch leaves fragment null, so only the filter and
					// list-settings tabs open a tooltip panel.
					if (fragment != null) {
						loadFragment(fragment, anchorView, true, ToolTipPosition.TOP);
					}

				}

				@Override
				public void onTabDeselected(String tabId) {
					// Deselecting the open tab closes its panel and clears every tab's selection.
					hideToolTip();
				}
			});
		}

	}

	/**
	 * Closes any open tooltip and panel container, records the fragment for getFragment, then
	 * inflates the container layout and shows it in a non-cancelable tooltip attached to
	 * content_frame, pointing at anchorView. With a null fragment it stops after the cleanup, and
	 * getFragment then yields null.
	 */
	protected void loadFragment(final Fragment fragment, View anchorView, boolean needPadding, ToolTipPosition position) {
		ViewGroup parent = findViewById(R.id.content_frame);

		if (tooltip != null) {
			tooltip.dismiss();
			tooltip = null;
		}
		removePanelContainer();

		// The requester is set before the null check, so even a null load replaces the previously
		// recorded fragment.
		fragmentRequester = () -> fragment;
		if (fragment == null)
			return;

		View mView = RMLayoutInflater.from(this).inflate(R.layout.fragment_layout_container, null,
				false);
		if (needPadding) {
			// The padding values are raw pixels (left 20, top 60, right 20, bottom 0) because
			// View.setPadding takes pixels, not dp.
			mView.setPadding(20, 60, 20, 0);
		}
		// The enum's ordinal is passed as the tooltip's position int, so the declaration order of
		// ToolTipPosition's constants decides where the tooltip appears. The tip is drawn as a 40
		// by 40 white arrow.
		tooltip = new Tooltip.Builder(this)
				.anchor(anchorView, position.ordinal())
				.content(mView)
				.into(parent)
				.cancelable(false)
				.withTip(new Tooltip.Tip(40, 40, Color.WHITE))
				.show();

		frameLayoutDrawer.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideToolTip() {
		if (frameLayoutDrawer != null) {
			frameLayoutDrawer.setVisibility(View.GONE);
		}
		if (tooltip != null) {
			tooltip.dismiss();
		}

		if (tabLayout != null) {
			tabLayout.deselectAllTabs(false);
		}
	}

	@Override
	public Fragment getFragment() {
		return fragmentRequester.getFragment();
	}

	/**
	 * Fetches the grouped track map once and fills the four statistics lines from it, one per
	 * origin group.
	 */
	private void updateStatsViews() {

		Map<String, HashMap<Integer, RMTrackLog>> groupedTrackListsMap = Utils.getGroupedTrackLists();
		updateStatsView(txtStatsOwn, groupedTrackListsMap, TrackManagerAPI.getOriginGroupOwn());
		updateStatsView(txtStatsRouting, groupedTrackListsMap, TrackManagerAPI.getOriginGroupRouting());
		updateStatsView(txtStatsImported, groupedTrackListsMap, TrackManagerAPI.getOriginGroupImported());
		updateStatsView(txtStatsShared, groupedTrackListsMap, TrackManagerAPI.getOriginGroupShared());
	}

	/**
	 * Starts the count at the group's size and subtracts one for the track currently being
	 * recorded and one for each track whose activity type is unavailable. Only the remaining
	 * tracks add to distance and ascent. Example: with 5 tracks, one of them being recorded and
	 * one of a hidden type, the count is 3, and km and metres are summed over those 3.
	 */
	private void updateStatsView(TextView statsView, Map<String, HashMap<Integer, RMTrackLog>> groupedTrackListsMap, String originGroup) {

		int overallCount = 0;
		int overallAscent = 0;
		double overallDistance = 0;

		HashMap<Integer, RMTrackLog> trackLogsMap = groupedTrackListsMap.get(originGroup);

		// A group missing from the map shows 0 tracks, 0 km and 0 m.
		if (trackLogsMap != null) {

			int recordedTrackId = PreferenceKeys.get(PreferenceKeys.currTrackId);

			overallCount = trackLogsMap.size();
			for (RMTrackLog trackLog : trackLogsMap.values()) {
				if (trackLog.getTrackId() != recordedTrackId) {
					if (Utils.isActivityTypeAvailable(trackLog.getType())) {
						overallDistance += trackLog.getDistanceInKm();
						overallAscent += trackLog.getAscentInM();
					} else {
						overallCount--;
					}
				} else {
					overallCount--;
				}
			}
		}

		// Distance is cut to whole kilometres before formatting, and %,d adds grouping separators;
		// for example, 1234.9 km prints as "1,234" in an English locale. The outer translated
		// pattern receives the three pieces in the order count, distance, ascent.
		Utils.setTextWithNullCheck(statsView, String.format(CommonUtils.translateString("tracking_total_stats_format"),
				String.format(Locale.getDefault(), "%d %s", overallCount, CommonUtils.translateString("tracks")),
				String.format(Locale.getDefault(), "%,d %s", (int) overallDistance, CommonUtils.translateString("unit_km")),
				String.format(Locale.getDefault(), "%,d %s", overallAscent, CommonUtils.translateString("unit_height_meter"))));
	}

	@Override
	public void sortByExpression(Utils.TrackSortExpression expression) {
		// Choosing a new sort expression starts it ascending, and choosing the current one again
		// flips the direction. Example: picking the same expression twice gives ascending, then
		// descending.
		if (expression != Utils.currentTrackSortExpression) {
			Utils.currentTrackSortExpression = expression;
			Utils.currentTrackSortAscending = true;
		} else {
			Utils.currentTrackSortAscending = ! Utils.currentTrackSortAscending;
		}
	}

	@Override
	public void onVisibilityChanged() {
	}

	@Override
	public void onActivityFilterChanged() {
		// The totals depend on which activity types are available, so a filter change re-runs the
		// whole sum.
		updateStatsViews();
	}

	@Override
	public void onTrackDataUpdated(int trackId) {
	}

	@Override
	public void onTrackDownloaded(int trackId) {
	}

	@Override
	public void onTrackUploaded(int trackId) {
	}

	@Override
	public void onTrackRemoved(int trackId) {
	}

	@Override
	public void onSyncFinished(boolean wasSuccessful) {
		// A failed sync also shows a message. The UI and stats are refreshed in both cases.
		if (! wasSuccessful) {
			XLContentUtils.presentMessageOnMainThread(CommonUtils.translateString("SyncFailed"), true);
		}
		updateUI();
		updateStatsViews();
	}

	public void actionRecord(View view) {
		QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionTracking, "");
	}

	public void actionMyRoutes(View view) {
		Bundle optionals = new Bundle();
		// The MY_TRACKS_START_TAB extra carries the origin group whose tab the track manager
		// should open with; the two methods below do the same for other groups.
		optionals.putString("MY_TRACKS_START_TAB", TrackManagerAPI.getOriginGroupRouting());
		startActivity(QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionTrackManager, CommonUtils.translateString("ActivityMyRoutes"), "", optionals));
	}

	public void actionImportedtours(View view) {
		Bundle optionals = new Bundle();
		optionals.putString("MY_TRACKS_START_TAB", TrackManagerAPI.getOriginGroupImported());
		startActivity(QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionTrackManager, CommonUtils.translateString("GPXImports"), "", optionals));
	}

	public void actionSharedtours(View view) {
		Bundle optionals = new Bundle();
		optionals.putString("MY_TRACKS_START_TAB", TrackManagerAPI.getOriginGroupShared());
		startActivity(QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionTrackManager, CommonUtils.translateString("SharedTrack"), "", optionals));
	}

	@Override
	public void actionTourSuggestions(View view) {
		QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionTourSuggestions, CommonUtils.translateString("ActivityTours"));
	}

	public void actionMap(View view) {
		QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionMapView, "");
	}

	public void actionEditProfile(View view) {
		QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionMyProfileEditData);
	}

	public void actionLogout(View view) {
		// The flag is set after logout starts and is followed by updateUI, so the progress bar
		// appears at once and stays until onLogoutResult.
		XLContentUtils.logout();
		logoutProcessRunning = true;
		updateUI();
	}

	@Override
	public void onLogoutResult(ActionResult result) {
		// The flag is cleared before updateUI so the progress bar is hidden in the same refresh.
		logoutProcessRunning = false;
		updateUI();
		super.onLogoutResult(result);
	}

	@Override
	public void onLoginResult(LoginResult result) {
		// The login or profile groups are switched before the base class handles the result.
		updateUI();
		super.onLoginResult(result);
	}

}
