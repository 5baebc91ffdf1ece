/*
 * Hosts the track list screen: it rebuilds the filtered id list on every resume and every filter
 * change, and then either shows the list or a message explaining why it is empty. It also shows
 * the current-track group while a track is being recorded, and the record-new-track group
 * otherwise. The adapter is replaced only when the filtered ids differ, which keeps the existing
 * rows in place when nothing changed.
 */
package de.jalmetix.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.util.List;

public class RMTrackListFragment extends RMFragment {
    private static String TAG = RMTrackListFragment.class.getCanonicalName();

    private final TrackManagerAPI trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();

    private View rootView;
    private RecyclerView recyclerView;
    private RMTrackListAdapter adapter;

    private View grpRecordNewTrack;
    private View grpCurrentTrack;

    private View grpRecyclerView;
    private View grpNoTracks;
    private TextView tvNoTracks;

    /**
     * Starts with a fresh filter set; setTourFilters replaces it and refreshes at once.
     */
    private RMTourFilters tourFilters = new RMTourFilters();

    public RMTrackListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_track_list_fragment, container, false);

        // Set the layout manager
        recyclerView = ((RecyclerView) rootView.findViewById(R.id.recyclerView));
        // A vertical linear layout gives one card per row in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        grpRecyclerView = rootView.findViewById(R.id.grpRecyclerView);
        grpNoTracks = rootView.findViewById(R.id.grpNoTracks);
        tvNoTracks = (TextView) rootView.findViewById(R.id.tvMessageNoTracks);

        grpCurrentTrack = rootView.findViewById(R.id.grpCurrentTrack);
        grpRecordNewTrack = rootView.findViewById(R.id.grpRecordNewTrack);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on resume picks up tracks added, deleted or renamed while the screen was
        // hidden.
        updateUI();
    }

    @Override
    public void updateUI() {
        super.updateUI();

        // Must run before the visibility checks below, which read the item count of the adapter it
        // may replace.
        updateList();

        boolean showTrackList = adapter != null && adapter.getItemCount() > 0;
        boolean isCurrentlyRecordingTrack = ScarpedApp.isCurrentlyRecordingTrack();

        if (showTrackList) {
            Utils.setVisibilityWithNullCheck(grpRecyclerView, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(grpNoTracks, View.GONE);
        } else {
            Utils.setVisibilityWithNullCheck(grpRecyclerView, View.GONE);
            Utils.setVisibilityWithNullCheck(grpNoTracks, View.VISIBLE);

            // With no rows shown, the full unfiltered count tells apart "filters hide everything"
            // and "no tracks recorded yet".
            boolean existTracks = trackManagerAPI.getTrackIds(TrackManagerAPI.getOriginGroupOwn()).size() > 0;

            if (existTracks) {
                Utils.setTextWithNullCheck(tvNoTracks, CommonUtils.translateString("no_tracks_for_current_filters"));
            } else {
                Utils.setTextWithNullCheck(tvNoTracks, CommonUtils.translateString("no_tracks_yet"));
            }
        }

        // Exactly one of the two groups is shown, depending on whether recording is in progress.
        Utils.setVisibilityWithNullCheck(grpCurrentTrack, isCurrentlyRecordingTrack ? View.VISIBLE : View.GONE);
        Utils.setVisibilityWithNullCheck(grpRecordNewTrack, isCurrentlyRecordingTrack ? View.GONE : View.VISIBLE);
    }

    protected List<Integer> getTrackList() {
        RMTrackListBuilder trackListBuilder = new RMTrackListBuilder(tourFilters);

        return trackListBuilder.build();
    }

    public void updateList() {
        // Returns early until onCreateView has found the RecyclerView, so calls made before the
        // view exists change nothing.
        if (recyclerView == null) return;

        List<Integer> trackList = getTrackList();

        // List.equals compares the ids element by element in order, so the same tracks in a
        // different order still produce a new adapter.
        if (adapter != null && trackList.equals(adapter.getTrackIds())) {
            // Reattaches the kept adapter when the RecyclerView no longer holds it, as after the
            // view is recreated; otherwise only rebinds, so edited names or states show up.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // A new adapter takes ownership of trackList, which it later edits in place on delete.
            adapter = new RMTrackListAdapter(getRMActivity(), trackList);
            recyclerView.setAdapter(adapter);
        }
    }

    public void setTourFilters(RMTourFilters tourFilters) {
        this.tourFilters = tourFilters;

        updateUI();
    }
}
