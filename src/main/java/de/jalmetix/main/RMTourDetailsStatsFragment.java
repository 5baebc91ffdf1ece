/*
 * Shows the statistics of one tour. newInstance stores the tour id in the fragment arguments, and
 * onCreate reads it back and loads the shape into a TourData. onCreateView then fills the inflated
 * stats layout through the tour list's ViewHolder, so the values appear as they do in a list row.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TourData;

import java.math.BigInteger;

public class RMTourDetailsStatsFragment extends RMFragment {
    private long tourId;
    private View rootView;
    private TourData tourData;

    public static RMTourDetailsStatsFragment newInstance (long tourId) {
        Bundle args = new Bundle();
        args.putLong("tourId", tourId);

        RMTourDetailsStatsFragment rmctdsf = new RMTourDetailsStatsFragment();
        rmctdsf.setArguments(args);
        return rmctdsf;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only newInstance sets the arguments, so the fragment must be created through it before
        // onCreate runs.
        tourId = getArguments().getLong("tourId");

        ShapeObject so = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI().getShapeObject(BigInteger.valueOf(tourId));
        tourData = new TourData(so);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (ViewGroup) RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_tour_details_stats_fragment, container, false);
        // The ViewHolder looks up its views by id and skips any stat field that this layout does
        // not contain.
        RMTourListAdapter.ViewHolder holder = new RMTourListAdapter.ViewHolder(rootView);
        holder.updateTourData(tourData);
        return rootView;
    }
}
