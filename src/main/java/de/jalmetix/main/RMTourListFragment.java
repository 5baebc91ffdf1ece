/*
 * Shows a vertical list of tours, and an empty-state group in its place when there are none. On
 * each resume, and whenever new filters are set, updateUI rebuilds the list from RMTourListBuilder
 * with the current RMTourFilters and installs a fresh adapter. It then picks which of the two
 * views is visible from the adapter's item count. The view references are set only in
 * onCreateView, so rebuilding the list does nothing before the view exists.
 */
package de.jalmetix.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.Utils;

import java.math.BigInteger;
import java.util.List;

public class RMTourListFragment extends RMFragment {

    private static String TAG = "de.jalmetix.main.RMTourListFragment";

    private RecyclerView recyclerView;
    private View rootView;
    private View grpNoTours;
    private RMTourListAdapter adapter;
    /**
     * Starts with a default filter set, so the list can be built before setTourFilters is ever
     * called.
     */
    private RMTourFilters tourFilters = new RMTourFilters();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = RMLayoutInflater.from(inflater.getContext()).
                inflate(R.layout.rm_tour_list_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        grpNoTours = rootView.findViewById(R.id.grpNoTracks);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        updateList();



        // Checked after updateList so the count reflects the rebuilt list; while no adapter has
        // been created yet, the empty-state group is shown.
        if (adapter != null && adapter.getItemCount() > 0) {
            Utils.setVisibilityWithNullCheck(recyclerView, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(grpNoTours, View.GONE);
        } else {
            Utils.setVisibilityWithNullCheck(recyclerView, View.GONE);
            Utils.setVisibilityWithNullCheck(grpNoTours, View.VISIBLE);
        }
    }

    public void updateList() {
        if (recyclerView == null) {
            return;
        }
        RMTourListBuilder listBuilder = new RMTourListBuilder(tourFilters);


        List<BigInteger> tours = listBuilder.build();


        adapter = new RMTourListAdapter(getActivity(), tours);
        recyclerView.setAdapter(adapter);
    }


    public void setTourFilters(RMTourFilters tourFilters) {
        this.tourFilters = tourFilters;
        updateUI();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }




}
