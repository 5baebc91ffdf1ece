/*
 * Feeds a RecyclerView with one row per entry of a list of integer track ids. Rows are inflated
 * from the import layout. Each bound row shows the track's name, fetched through the track manager
 * API, and its distance in kilometres, read from an RMTrackLog built for the same id.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.util.List;

public class OGImportGPXTracksAdapter extends RecyclerView.Adapter<OGImportGPXTracksAdapter.ViewHolder> {

    private Activity activity;
    private List<Integer> trackIds;
    /**
     * Fetched once in the constructor from the app singleton and shared by every view holder,
     * since ViewHolder is an inner class.
     */
    private TrackManagerAPI trackManagerAPI;

    public OGImportGPXTracksAdapter(Activity activity, List<Integer> trackIds) {
        this.activity = activity;
        // The list is stored by reference, so later changes to it show up in the count and
        // bindings only after the adapter is notified.
        this.trackIds = trackIds;
        this.trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View trackView = RMLayoutInflater.from(activity).inflate(R.layout.og_import_gpx_tracks_adapter, parent, false);
        return new ViewHolder(trackView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The list element at this position, a track id, is what reaches update, not the position
        // itself.
        holder.update(trackIds.get(position));
    }


    @Override
    public int getItemCount() {
        return trackIds.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        // Widgets
        private TextView tvFilename;
        private TextView tvTrackDistance;

        public ViewHolder(View v) {
            super(v);

            // Remember widgets
            tvFilename = (TextView)v.findViewById(R.id.tvFilename);
            tvTrackDistance = (TextView)v.findViewById(R.id.tvTrackDistance);
        }

        /**
         * Update view with new data
         */
        public void update(final int pos)
        {
            // A new RMTrackLog is created on every bind for this id. Nothing is cached between
            // rows.
            final RMTrackLog log = new RMTrackLog(pos);

            // The "Filename: " and "Tracking distance: " labels are fixed strings built here, not
            // resources.
            Utils.setTextWithNullCheck(tvFilename, "Filename: "+trackManagerAPI.getName(pos));
            Utils.setTextWithNullCheck(tvTrackDistance, "Tracking distance: "+log.getDistanceInKm()+"km");
        }
    }

}
