/*
 * Shows one card per track id in a RecyclerView, filling each card from the track log and the
 * track manager and wiring its buttons for details, favourite, delete, rename and map visibility.
 * The id list is held by reference and handed back through getTrackIds, so the owning fragment can
 * compare it with a freshly built list. The delete path removes the id from that same list once
 * the app reports the deletion done, then rebinds every row and asks the activity to refresh. Rows
 * are recycled, so each bind resets every field, listener, tint and alpha rather than relying on
 * earlier state.
 */
package de.jalmetix.main;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.interfaces.IOperationDone;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.GeodCoordHFloat;
import de.jalmetix.scarpedAPI.TaskState;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.XLContentFile;
import de.jalmetix.scarpedAPI.XLContentFileArray;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.tracker.TrackUtils;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMTrackRenderingPreferences;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TrackChangeListener;
import de.jalmetix.utils.Utils;

import java.util.List;

/**
 * Binds rows by position into trackIds, so the list order is the display order and every entry
 * must be a track id the manager can resolve.
 */
public class RMTrackListAdapter extends RecyclerView.Adapter<RMTrackListAdapter.ViewHolder> {
    private final RMActivity activity;
    /**
     * Not copied: deleteTrack mutates this list in place, and the same instance is what
     * getTrackIds returns.
     */
    private List<Integer> trackIds;
    /**
     * Shared by every adapter instance and fetched once, when the class is first loaded.
     */
    private static final TrackManagerAPI trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();

    public RMTrackListAdapter(RMActivity activity, List<Integer> trackIds) {
        this.activity = activity;
        this.trackIds = trackIds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = RMLayoutInflater.from(activity).inflate(R.layout.rm_track_list_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A view holder is reused for different ids, so updateData must overwrite all of its
        // content each time.
        int trackId = trackIds.get(position);
        holder.updateData(activity, trackId);
    }

    @Override
    public int getItemCount() {
        return trackIds.size();
    }

    /**
     * Returns the live list, not a copy, so callers see removals made by deleteTrack.
     */
    public List<Integer> getTrackIds() {
        return trackIds;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivTrackPhoto;
        public final ImageView ivTrackType;
        public final TextView tvName;
        public final TextView tvDate;
        public final TextView tvLengthValue;
        public final TextView tvDurationValue;
        public final TextView tvAscentValue;
        public final TextView tvDescentValue;
        public final TextView tvMaxElevation;
        public final TextView tvMinElevation;
        public final TextView tvDistanceToStart;
        public final TextView tvTrackType;

        public final View btnDelete;
        public final View btnRename;
        public final View ivToggleVisibility;
        public final ImageView ivFavourite;

        public final View grpFollow;
        public final TextView tvFollow;
        public final ImageView ivFollow;
        /**
         * Captures the layout's own tint once, before any bind changes it, so the Planned state
         * can restore it on a recycled row that was last tinted gray or cleared.
         */
        public final ColorStateList ivFollowTintList;
        private View rootView;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;

            ivTrackPhoto = rootView.findViewById(R.id.image);
            ivTrackType = rootView.findViewById(R.id.imageBlend);
            tvName = rootView.findViewById(R.id.name);
            tvDate = rootView.findViewById(R.id.tvDate);
            tvLengthValue = rootView.findViewById(R.id.length_value);
            tvDurationValue = rootView.findViewById(R.id.duration_value);
            tvAscentValue = rootView.findViewById(R.id.ascent_value);
            tvDescentValue = rootView.findViewById(R.id.descent_value);
            tvMaxElevation = rootView.findViewById(R.id.max_elevation_value);
            tvMinElevation = rootView.findViewById(R.id.min_elevation_value);
            tvDistanceToStart = rootView.findViewById(R.id.tvDistanceToStart);
            tvTrackType = rootView.findViewById(R.id.tvTourType);
            btnDelete = rootView.findViewById(R.id.btnDelete);
            btnRename = rootView.findViewById(R.id.btnRename);
            ivToggleVisibility = rootView.findViewById(R.id.ivToggleVisibility);
            ivFavourite = rootView.findViewById(R.id.ivFavourite);
            grpFollow = rootView.findViewById(R.id.grpFollow);
            tvFollow = rootView.findViewById(R.id.tvFollow);
            ivFollow = rootView.findViewById(R.id.ivFollow);
            ivFollowTintList = ivFollow != null ? ivFollow.getImageTintList() : null;
        }

        private void updateData(final RMActivity activity, final int trackId) {
            // A new log object is built on every bind, and the rename callback below works on this
            // instance.
            final RMTrackLog trackLog = new RMTrackLog(trackId);

            Utils.setOnClickListenerWithNullCheck(rootView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With Config.BERGWACHT set, the click opens the assignment details screen
                    // with the id under "TRACK_ID"; otherwise it opens the regular track details.
                    if (!Config.BERGWACHT) {
                        QuickLinkFactory.showTrackDetails(activity, trackId);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("TRACK_ID", trackId);
                        QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionBergwachtTaskDetails, CommonUtils.translateString("AssignmentDetails"), bundle);
                    }
                }
            });

            if (ivTrackPhoto != null) {
                XLContentFileArray imageFileList = trackManagerAPI.getValidImages(trackId);

                if (imageFileList.size() > 0) {
                    // The title image index is used directly on the valid image list, so it must
                    // lie within 0..size-1 whenever the list is non-empty.
                    int index = trackManagerAPI.getTitleImageIndex(trackId);
                    XLContentFile taskImage = imageFileList.get(index);
                    CommonUtils.getImageLoader().displayImage("file://" + taskImage.getPathString(), ivTrackPhoto);
                } else {
                    Utils.loadImage(ivTrackPhoto, "track_image_dummy", "track_image_dummy", ".jpg");
                }
            }

            // The type is lower-cased into the icon name, e.g. type "Hiking" gives
            // "icon_tracktype_hiking_blend", with "icon_tracktype_other_blend" passed as the
            // alternative name.
            Utils.loadImage(ivTrackType, "icon_tracktype_" + trackLog.getType().toLowerCase() + "_blend", "icon_tracktype_other_blend", ".png");
            Utils.setTextWithNullCheck(tvName, trackLog.getName());
            Utils.setTextWithNullCheck(tvDate, Utils.getFormatedDate(trackLog.getUTCCreationTime()));
            Utils.setTextWithNullCheck(tvLengthValue, String.format(CommonUtils.translateString("trackingFormatDistanceInKm"), trackLog.getDistanceInKm()));
            Utils.setTextWithNullCheck(tvDurationValue, trackLog.getDurationString());
            // The cast truncates toward zero, so 123.9 m of ascent shows as "123 m"; the three
            // lines below round the same way.
            Utils.setTextWithNullCheck(tvAscentValue, (int) trackLog.getAscentInM() + " m");
            Utils.setTextWithNullCheck(tvDescentValue, (int) trackLog.getDescentInM() + " m");
            Utils.setTextWithNullCheck(tvMaxElevation, (int) trackLog.getMaxAltitudeInM() + " m");
            Utils.setTextWithNullCheck(tvMinElevation, (int) trackLog.getMinAltitudeInM() + " m");
            // The label is looked up as "Type" + type, e.g. "TypeHiking", matching the key scheme
            // RMTrackTypesAdapter uses.
            Utils.setTextWithNullCheck(tvTrackType, CommonUtils.translateString("Type" + trackLog.getType()));
            updateDistanceToStart(trackId);
            Utils.loadImage(ivFavourite, trackManagerAPI.isFavourite(trackId) ? "icon_favourites_full.png" : "icon_favourites.png");
            Utils.setOnClickListenerWithNullCheck(ivFavourite, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current flag at click time instead of the value from bind time, so
                    // repeated taps on the same row keep alternating correctly.
                    boolean wasSet = trackManagerAPI.isFavourite(trackId);
                    trackManagerAPI.setFavourite(trackId, !wasSet);
                    // Persists the change right away; the icon is then set from the new value
                    // without rereading the manager.
                    trackManagerAPI.store(trackId);
                    Utils.loadImage(ivFavourite, !wasSet ? "icon_favourites_full.png" : "icon_favourites.png");
                }
            });
            Utils.setOnClickListenerWithNullCheck(btnDelete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteTrack(trackId);
                }
            });
            Utils.setOnClickListenerWithNullCheck(btnRename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a name change is applied: the log is renamed and saved, and the list is
                    // rebound so the card shows the new name; comment and type changes are ignored
                    // here.
                    TrackUtils.showTrackRenameDialog(trackLog.getName(), activity, new TrackChangeListener() {
                        @Override
                        public void onNameChanged(String newName) {
                            trackLog.setName(newName);
                            trackLog.save();
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onCommentChanged(String newComment) {

                        }

                        @Override
                        public void onTypeChanged(int newType) {

                        }
                    });
                }
            });

            if (ivToggleVisibility != null) {
                // Rendering on the map is stored per track; full opacity marks a shown track and
                // half opacity a hidden one.
                final boolean isVisible = RMTrackRenderingPreferences.getTrackRenderingActive(trackId);
                ivToggleVisibility.setAlpha(isVisible ? 1f : 0.5f);

                ivToggleVisibility.setOnClickListener(v -> {
                    // Rereads the preference at click time because the isVisible captured above
                    // goes stale after the first toggle.
                    final boolean isVisible1 = RMTrackRenderingPreferences.getTrackRenderingActive(trackId);
                    boolean newState = !isVisible1;
                    RMTrackRenderingPreferences.setTrackRenderingActive(trackId, newState);
                    ivToggleVisibility.setAlpha(newState ? 1f : 0.5f);
                });
            }

            // Running clears the follow icon tint, Planned restores the tint captured in the
            // constructor, and every other state shows "finished" with a gray tint.
            TaskState taskState = ScarpedApp.getInstance().getMLTServerCommunication().getTaskState(trackId);

            switch (taskState) {
                case Running:
                    Utils.setTextWithNullCheck(tvFollow, CommonUtils.translateString("mlt_assignment_running"));

                    if (ivFollow != null) {
                        ivFollow.setImageTintList(null);
                    }
                    break;
                case Planned:
                    Utils.setTextWithNullCheck(tvFollow, CommonUtils.translateString("mlt_assignment_planned"));

                    if (ivFollow != null) {
                        ivFollow.setImageTintList(ivFollowTintList);
                    }
                    break;
                default:
                    Utils.setTextWithNullCheck(tvFollow, CommonUtils.translateString("mlt_assignment_finished"));

                    if (ivFollow != null) {
                        ivFollow.setImageTintList(ColorStateList.valueOf(Color.GRAY));
                    }
                    break;
            }
        }

        /**
         * Shows the straight-line distance from the last known device location to the track's
         * first point, or "--" when either is missing.
         */
        private void updateDistanceToStart(int trackId) {
            if (tvDistanceToStart != null) {
                // Reset first so a recycled row never keeps the previous track's distance when no
                // location or start point is available.
                tvDistanceToStart.setText("--");

                Location lastKnownLocation = ScarpedApp.getInstance().getLastKnownLocation();
                GeodCoordHFloat trackStart = ScarpedApp.getTrackStart(trackId);

                if (lastKnownLocation != null && trackStart != null) {
                    Location trackStartLocation = new Location("");
                    trackStartLocation.setLatitude(trackStart.getGeodCoord().getLat());
                    trackStartLocation.setLongitude(trackStart.getGeodCoord().getLon());

                    // distanceTo returns metres as a float, which the translated format string
                    // receives unchanged.
                    float distanceM = lastKnownLocation.distanceTo(trackStartLocation);

                    tvDistanceToStart.setText(String.format(CommonUtils.translateString("formatMeters"), distanceM));
                }
            }
        }
    }

    private void deleteTrack(final int id) {
        // The list changes only after the app reports completion, so nothing is removed from the
        // list if the deletion is never confirmed.
        ScarpedApp.getInstance().deleteTrack(id, activity, null, new IOperationDone() {
            @Override
            public void operationDone() {
                // The id is looked up again at callback time because positions may have shifted
                // since the click; indexOf boxes the int to an Integer, and remove then works by
                // that position.
                int index = trackIds.indexOf(id);

                // A missing id (for example, one already removed by an earlier callback) is
                // ignored, and then neither the list nor the UI is refreshed.
                if (index >= 0) {
                    trackIds.remove(index);
                    notifyDataSetChanged();

                    if (activity instanceof RMActivity) {
                        ((RMActivity) activity).updateUI();
                    }
                }
            }
        });
    }
}
