package de.jalmetix.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.interfaces.ISortFilterTracks;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.tracker.TrackUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

/**
 * Tooltip content with one checkbox per activity type, for filtering the lists of the host.
 * In RMTourSuggestions the boxes are the tour classes of the host, and a toggle goes to its
 * actionToggleActivityFilter. In the track lists (ISortFilterTracks hosts) the boxes are the
 * track types of Utils.trackActivityFilterStates, and the host is told through
 * onActivityFilterChanged.
 */
public class ActivityFiltersFragment extends RMTooltipFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.createView(inflater, container, R.layout.activity_filters_fragment);

		RecyclerView recyclerView = rootView.findViewById(R.id.rvActivityFilters);
		if (recyclerView != null) {
			recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
			recyclerView.setAdapter(new ActivitiesAdapter());
		}
		return rootView;
	}

	private boolean isTourSuggestionsHost() {
		return getActivity() instanceof RMTourSuggestions;
	}

	private StringArray getActivities() {
		if (isTourSuggestionsHost()) {
			return ((RMTourSuggestions) getActivity()).getAvailableActivities();
		}
		return Utils.availableTrackActivities;
	}

	private boolean isActivityChecked(int position) {
		if (isTourSuggestionsHost()) {
			return ((RMTourSuggestions) getActivity()).getIsActivityChecked()[position];
		}
		return Utils.trackActivityFilterStates[position];
	}

	private class ActivitiesAdapter extends RecyclerView.Adapter<ActivityViewHolder> {

		@Override
		public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = RMLayoutInflater.from(parent.getContext()).inflate(R.layout.activity_filters_row, parent, false);
			return new ActivityViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ActivityViewHolder holder, int position) {
			holder.bind(position);
		}

		@Override
		public int getItemCount() {
			StringArray activities = getActivities();
			return activities == null ? 0 : (int) activities.size();
		}
	}

	private class ActivityViewHolder extends RecyclerView.ViewHolder {
		private final TextView tvName;
		private final ImageView ivImage;
		/**
		 * Must be a direct child of the row: RMTourSuggestions finds the row position through the
		 * checkbox's parent.
		 */
		private final CompoundButton checkBox;

		ActivityViewHolder(View itemView) {
			super(itemView);
			tvName = itemView.findViewById(R.id.tvName);
			ivImage = itemView.findViewById(R.id.ivImage);
			checkBox = itemView.findViewById(R.id.appCompatCheckBoxSelect);

			// A tap on the row toggles the box as a tap on the box itself does.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (checkBox != null) {
						checkBox.performClick();
					}
				}
			});
			if (checkBox != null) {
				checkBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onActivityToggled(getAdapterPosition(), checkBox);
					}
				});
			}
		}

		void bind(int position) {
			String activity = getActivities().get(position);
			if (isTourSuggestionsHost()) {
				Utils.setTextWithNullCheck(tvName, ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI().translateClassName(activity));
				Utils.setVisibilityWithNullCheck(ivImage, View.GONE);
			} else {
				Utils.setTextWithNullCheck(tvName, TrackUtils.translateTrackType(activity));
				Utils.loadImage(ivImage, "icon_tracktype_" + activity + ".png");
				Utils.setVisibilityWithNullCheck(ivImage, View.VISIBLE);
			}
			if (checkBox != null) {
				checkBox.setChecked(isActivityChecked(position));
			}
		}
	}

	/**
	 * The box has already changed its state when this runs.
	 */
	private void onActivityToggled(int position, CompoundButton checkBox) {
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		if (isTourSuggestionsHost()) {
			((RMTourSuggestions) getActivity()).actionToggleActivityFilter(checkBox);
		} else if (getActivity() instanceof ISortFilterTracks) {
			Utils.trackActivityFilterStates[position] = checkBox.isChecked();
			((ISortFilterTracks) getActivity()).onActivityFilterChanged();
		}
	}
}
