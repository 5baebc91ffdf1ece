/*
 * Offers the sort and track-visibility controls of a list screen and routes each tap to the
 * hosting activity, which has to be an RMTourSuggestions or implement ISortFilterTracks for a tap
 * to do anything. The visibility mode is one static value shared by every instance and mirrored to
 * PreferenceKeys, so it survives restarts and is also read by the static onTrackActiveChanged.
 * Choosing ALL, LAST_YEAR or LAST_MONTH switches each track on or off by comparing its creation
 * time with a midnight cut-off. Toggling a single track against that rule drops the mode to
 * CUSTOM_FILTER. After each click and on resume, updateIndicators checks the boxes that match the
 * host's current sort and visibility mode.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import de.jalmetix.interfaces.ISortFilterTracks;
import de.jalmetix.interfaces.IToolTipController;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.RMTrackRenderingPreferences;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.util.Calendar;
import java.util.Date;

public class ListSettingsFragment extends RMTooltipFragment implements View.OnClickListener
{
	//region Static Fields
	private static VisibilityOfTracks currentVisibilityOfTracks = VisibilityOfTracks.fromIndex(PreferenceKeys.get(PreferenceKeys.currentVisibilityOfTracks));
	//endregion


	//region Static Methods
	public static void setCurrentVisibilityOfTracks(VisibilityOfTracks currentVisibilityOfTracks) {
		// Memory and preferences are updated together, so the next start reads the mode in use
		// now. No track is touched here; applyCurrentTrackVisibility does that.
		ListSettingsFragment.currentVisibilityOfTracks = currentVisibilityOfTracks;
		PreferenceKeys.put(PreferenceKeys.currentVisibilityOfTracks, currentVisibilityOfTracks.getValue());
	}

	/**
	 * Called when one track is switched on or off. It works out whether the current mode would
	 * show that track, and if the new state disagrees it marks the mode as CUSTOM_FILTER. Track
	 * ids that the track manager does not know are ignored.
	 */
	public static void onTrackActiveChanged(int trackId, boolean isActive) {
		TrackManagerAPI trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
		if(trackManagerAPI.trackExists(trackId)) {
			// The epoch cut-off covers ALL and CUSTOM_FILTER, so in those modes a track counts as
			// one to show. Hiding a track under ALL therefore also switches the mode to
			// CUSTOM_FILTER.
			Date cutOffDate = new Date(0);
			if(currentVisibilityOfTracks == VisibilityOfTracks.LAST_YEAR) {
				// Calculate date of last year.
				Calendar cutOffCalendar = getCalendarTodayAtMidnight();
				cutOffCalendar.add(Calendar.YEAR, -1);
				cutOffDate = cutOffCalendar.getTime();
			} else if(currentVisibilityOfTracks == VisibilityOfTracks.LAST_MONTH) {
				// Calculate date of last month.
				Calendar cutOffCalendar = getCalendarTodayAtMidnight();
				cutOffCalendar.add(Calendar.MONTH, -1);
				cutOffDate = cutOffCalendar.getTime();
			}
			Date trackCreationTime = trackManagerAPI.getCreationTime(trackId);
			// A track created exactly at the cut-off is not before it, so it counts as visible.
			boolean shouldBeActive = !trackCreationTime.before(cutOffDate);

			// If e.g. a LAST_YEAR track is un-activated, then we set the current track visibility to custom.
			if(shouldBeActive != isActive) {
				setCurrentVisibilityOfTracks(VisibilityOfTracks.CUSTOM_FILTER);
			}
		}
	}
	//endregion


	//region Lifecycle
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// createView inflates the layout and sets rootView, which initialize and updateIndicators
		// rely on, so it has to run first.
		super.createView(inflater, container, R.layout.list_settings_fragment);
		initialize();
		return rootView;
	}

	public void initialize() {
		try {
			rootView.findViewById(R.id.btnSortByDate).setOnClickListener(this);
			rootView.findViewById(R.id.btnSortByName).setOnClickListener(this);
			rootView.findViewById(R.id.btnSortByDuration).setOnClickListener(this);
			rootView.findViewById(R.id.btnSortByAltitude).setOnClickListener(this);
			rootView.findViewById(R.id.btnSortByLength).setOnClickListener(this);
			rootView.findViewById(R.id.btnSortByDifficulty).setOnClickListener(this);
			rootView.findViewById(R.id.btnSortByActivity).setOnClickListener(this);
			rootView.findViewById(R.id.grpEnableLastMonthTracks).setOnClickListener(this);
			rootView.findViewById(R.id.grpEnableLastYearTracks).setOnClickListener(this);
			rootView.findViewById(R.id.grpEnableAllTracks).setOnClickListener(this);

			// In onClick, the tour-suggestion host handles only name, duration, altitude, length
			// and difficulty, so its date, activity and edit rows are hidden. Track-list hosts
			// instead lose the row meant only for tour suggestions.
			if(getActivity() instanceof RMTourSuggestions) {
				Utils.setVisibilityWithNullCheck(rootView.findViewById(R.id.LinearLayoutSortByDate), View.GONE);
				Utils.setVisibilityWithNullCheck(rootView.findViewById(R.id.LinearLayoutSortByActivity), View.GONE);
				Utils.setVisibilityWithNullCheck(rootView.findViewById(R.id.LinearLayoutEditOptions), View.GONE);
			} else if(getActivity() instanceof ISortFilterTracks) {
				Utils.setVisibilityWithNullCheck(rootView.findViewById(R.id.LinearLayoutSortOptionsForTourSuggestions), View.GONE);
			}

		} catch (Exception ex) {
		}
	}
	//endregion


	//region on Click
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The host type picks the handler. A tour-suggestion host gets its own sort methods with
		// the clicked view. A track-list host gets a TrackSortExpression and also handles the
		// visibility groups.
		if(getActivity() instanceof RMTourSuggestions) {
			if(v.getId() == R.id.btnSortByName) {
				((RMTourSuggestions)getActivity()).sortByName(v);
			} else if(v.getId() == R.id.btnSortByDuration) {
				((RMTourSuggestions)getActivity()).sortByDuration(v);
			} else if(v.getId() == R.id.btnSortByAltitude) {
				((RMTourSuggestions)getActivity()).sortByAscent(v);
			} else if(v.getId() == R.id.btnSortByLength) {
				((RMTourSuggestions)getActivity()).sortByLength(v);
			} else if(v.getId() == R.id.btnSortByDifficulty) {
				((RMTourSuggestions)getActivity()).sortByDifficulty(v);
			}
		} else if(getActivity() instanceof ISortFilterTracks) {
			if(v.getId() == R.id.btnSortByDate)
				((ISortFilterTracks)getActivity()).sortByExpression(Utils.TrackSortExpression.byDate);
			else if(v.getId() == R.id.btnSortByName)
				((ISortFilterTracks)getActivity()).sortByExpression(Utils.TrackSortExpression.byName);
			else if(v.getId() == R.id.btnSortByDuration)
				((ISortFilterTracks)getActivity()).sortByExpression(Utils.TrackSortExpression.byDuration);
			else if(v.getId() == R.id.btnSortByActivity)
				((ISortFilterTracks)getActivity()).sortByExpression(Utils.TrackSortExpression.byType);

			else if(v.getId() == R.id.grpEnableAllTracks) {
				// Each choice is stored first and then applied, because
				// applyCurrentTrackVisibility reads the static mode to compute its cut-off.
				setCurrentVisibilityOfTracks(VisibilityOfTracks.ALL);
				applyCurrentTrackVisibility();
			} else if(v.getId() == R.id.grpEnableLastMonthTracks) {
				setCurrentVisibilityOfTracks(VisibilityOfTracks.LAST_MONTH);
				applyCurrentTrackVisibility();
			} else if(v.getId() == R.id.grpEnableLastYearTracks) {
				setCurrentVisibilityOfTracks(VisibilityOfTracks.LAST_YEAR);
				applyCurrentTrackVisibility();
			}

			// Runs for any tap in this branch, whether or not it matched a button.
			if(getActivity() instanceof IToolTipController)
				((IToolTipController)getActivity()).hideToolTip();
		}
		// Runs for every host, so the checkboxes follow whatever sort or mode the tap may have
		// changed.
		updateIndicators();
	}
	//endregion

	private void applyCurrentTrackVisibility() {
		Date cutOffDate = new Date(0);
		if(currentVisibilityOfTracks == VisibilityOfTracks.LAST_YEAR) {
			// Calculate date of last year.
			Calendar cutOffCalendar = getCalendarTodayAtMidnight();
			// Example: at 14:30 today, the cut-off becomes midnight of the same calendar day one
			// year back. A track created that morning a year ago stays visible; one from the
			// evening before does not.
			cutOffCalendar.add(Calendar.YEAR, -1);
			cutOffDate = cutOffCalendar.getTime();
		} else if(currentVisibilityOfTracks == VisibilityOfTracks.LAST_MONTH) {
			// Calculate date of last month.
			Calendar cutOffCalendar = getCalendarTodayAtMidnight();
			// Calendar.add keeps the day of the month where it can and otherwise pins it to the
			// month's last day. Starting from the 31st, when the previous month has 30 days, the
			// cut-off falls on the 30th.
			cutOffCalendar.add(Calendar.MONTH, -1);
			cutOffDate = cutOffCalendar.getTime();
		}

		TrackManagerAPI trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
		IntArray trackIdsArray = trackManagerAPI.getTrackIds(true);
		int count = (int) trackIdsArray.size();
		for(int index = 0; index < count; index++) {
			int trackId = trackIdsArray.get(index);
			Date trackCreationDate = trackManagerAPI.getCreationTime(trackId);
			boolean shouldBeActive = !trackCreationDate.before(cutOffDate);
			RMTrackRenderingPreferences.setTrackRenderingActive(trackId, shouldBeActive);
		}
		((ISortFilterTracks)getActivity()).onVisibilityChanged();
	}

	/**
	 * Both cut-off computations use this helper, so the check for a single track matches the one
	 * applied to all tracks. It works in the default time zone and zeroes the hour, minute, second
	 * and millisecond.
	 */
	private static Calendar getCalendarTodayAtMidnight() {
		Calendar cutOffCalendar = Calendar.getInstance();
		cutOffCalendar.set(Calendar.HOUR_OF_DAY, 0);
		cutOffCalendar.set(Calendar.MINUTE, 0);
		cutOffCalendar.set(Calendar.SECOND, 0);
		cutOffCalendar.set(Calendar.MILLISECOND, 0);
		return cutOffCalendar;
	}

	@Override
	public void onResume() {
		super.onResume();
		updateIndicators();
	}

	private void updateIndicators() {
		// Tour-suggestion and result-list hosts share the RMResultListHost sort expressions. A
		// host of either type takes this branch even if it also implements ISortFilterTracks.
		if(getActivity() instanceof RMTourSuggestions || getActivity() instanceof RMResultListHost) {
			RMResultListHost.sortExpression lastSortExpression = null;
			if(getActivity() instanceof RMTourSuggestions) {
				lastSortExpression = ((RMTourSuggestions) getActivity()).getLastSortExpression();
			} else if(getActivity() instanceof RMResultListHost){
				lastSortExpression = ((RMResultListHost) getActivity()).getLastSortExpression();
			}

			// A null or unlisted expression maps to 0, which matches no checkbox, so every box
			// below is unchecked. Boxes missing from the layout are skipped.
			int checkboxId = lastSortExpression == RMResultListHost.sortExpression.byName ? R.id.cbSortByName :
					lastSortExpression == RMResultListHost.sortExpression.byDuration ? R.id.cbSortByDuration :
					lastSortExpression == RMResultListHost.sortExpression.byAscent ? R.id.cbSortByAltitude :
					lastSortExpression == RMResultListHost.sortExpression.byLength ? R.id.cbSortByLength :
					lastSortExpression == RMResultListHost.sortExpression.byDifficulty ? R.id.cbSortByDifficulty :
					lastSortExpression == RMResultListHost.sortExpression.byDistance ? R.id.cbSortByDistance : 0;

			final int[] checkboxIds = new int[] {R.id.cbSortByName, R.id.cbSortByDuration, R.id.cbSortByAltitude, R.id.cbSortByLength, R.id.cbSortByDifficulty, R.id.cbSortByDistance};
			for (int checkboxIdIndex = 0 ; checkboxIdIndex < checkboxIds.length ; checkboxIdIndex++) {
				int currentCheckboxId = checkboxIds[checkboxIdIndex];
				CompoundButton cb = (CompoundButton) rootView.findViewById(currentCheckboxId);
				if(cb != null) {
					cb.setChecked(currentCheckboxId == checkboxId);
				}
			}
		} else if(getActivity() instanceof ISortFilterTracks) {

			// The track-list sort comes from the static Utils.currentTrackSortExpression, not from
			// the host.
			Utils.TrackSortExpression trackSortExpression = Utils.currentTrackSortExpression;
			int checkboxId = trackSortExpression == Utils.TrackSortExpression.byDate ? R.id.cbSortByDate :
					trackSortExpression == Utils.TrackSortExpression.byName ? R.id.cbSortByName :
					trackSortExpression == Utils.TrackSortExpression.byDuration ? R.id.cbSortByDuration :
					trackSortExpression == Utils.TrackSortExpression.byLength ? R.id.cbSortByLength :
					trackSortExpression == Utils.TrackSortExpression.byType ? R.id.cbSortByActivity : 0;

			final int[] checkboxIds = new int[] {R.id.cbSortByDate, R.id.cbSortByName, R.id.cbSortByDuration, R.id.cbSortByLength, R.id.cbSortByActivity};
			for (int checkboxIdIndex = 0 ; checkboxIdIndex < checkboxIds.length ; checkboxIdIndex++) {
				int currentCheckboxId = checkboxIds[checkboxIdIndex];
				CompoundButton cb = (CompoundButton) rootView.findViewById(currentCheckboxId);
				if(cb != null) {
					cb.setChecked(currentCheckboxId == checkboxId);
				}
			}

			// Every visibility box is set explicitly, so at most one stays checked. CUSTOM_FILTER
			// maps to 0 and matches no box.
			int visibilityRadioBtnId = currentVisibilityOfTracks == VisibilityOfTracks.ALL ? R.id.cbEnableAllTracks :
					currentVisibilityOfTracks == VisibilityOfTracks.LAST_YEAR ? R.id.cbEnableLastYearTracks :
					currentVisibilityOfTracks == VisibilityOfTracks.LAST_MONTH ? R.id.cbEnableLastMonthTracks : 0;
			final int[] visibilityCheckboxIds = new int[] {R.id.cbEnableAllTracks, R.id.cbEnableLastYearTracks, R.id.cbEnableLastMonthTracks};
			for (int visibilityIndex = 0 ; visibilityIndex < visibilityCheckboxIds.length ; visibilityIndex++) {
				int currentVisibilityCbId = visibilityCheckboxIds[visibilityIndex];
				CompoundButton visibilityCb = (CompoundButton) rootView.findViewById(currentVisibilityCbId);
				if(visibilityCb != null) {
					visibilityCb.setChecked(currentVisibilityCbId == visibilityRadioBtnId);
				}
			}
		}
	}

	//region Enums
	public enum VisibilityOfTracks {
		/**
		 * These numbers are what gets written to preferences, so changing them changes how stored
		 * settings are read back.
		 */
		CUSTOM_FILTER(0), ALL(1), LAST_YEAR(2), LAST_MONTH(3);

		private final int value;
		private VisibilityOfTracks(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
		
		/**
		 * Searches the four values in turn. Any number without a match, such as a negative one,
		 * yields CUSTOM_FILTER instead of failing.
		 */
		public static VisibilityOfTracks fromIndex(int index) {
			for(VisibilityOfTracks tracksVisibility : VisibilityOfTracks.values()) {
				if(tracksVisibility.getValue() == index) {
					return tracksVisibility;
				}
			}
			return CUSTOM_FILTER;
		}
	}
	//endregion
}
