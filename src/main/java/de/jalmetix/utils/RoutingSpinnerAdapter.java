/*
 * Presents routing point names in a spinner, optionally preceded by a "chosen freely" entry and a
 * current-position entry. The displayed strings live in a wrapped ArrayAdapter, and all view and
 * observer calls go to that adapter. Only getItem is answered here: it turns a spinner position
 * into a routing point index or a negative marker. Changing either flag rebuilds the string list
 * and notifies observers.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import de.jalmetix.package_placeholder.R;

import java.util.ArrayList;
import java.util.List;

public class RoutingSpinnerAdapter implements SpinnerAdapter {


    /**
     * These flags decide which leading entries are shown. The freely-chosen entry, when present,
     * comes first and the current-position entry second.
     */
    private boolean allowUserPos = true;
    private boolean freelyChosen = false;

    private ArrayAdapter<String> baseAdapter;

    private List<String> routingPointNames;
    /**
     * Backing list of baseAdapter, so rebuilding it in place changes what the spinner shows. It is
     * refilled from routingPointNames on each rebuild, so later changes to that list appear only
     * after the next rebuild.
     */
    private ArrayList<String> baseAdapterStrings = new ArrayList<String>();

    private Resources res = ScarpedApp.getInstance().getResources();

    public RoutingSpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
        baseAdapter = new ArrayAdapter<String>(context, textViewResourceId, baseAdapterStrings);
        routingPointNames = objects;
        updateBaseAdapterStrings();
    }

    private void updateBaseAdapterStrings(){
        baseAdapterStrings.clear();

        if(freelyChosen)
            baseAdapterStrings.add(res.getString(R.string.ChosenFreely));
        if(allowUserPos)
            baseAdapterStrings.add(CommonUtils.translateString("CurrentPosition"));

        baseAdapterStrings.addAll(routingPointNames);

        // Observers registered through this adapter are registered on baseAdapter, so this
        // notification reaches the spinner.
        baseAdapter.notifyDataSetChanged();
    }

    public int setAllowUserPos(boolean allowUserPos) {
        if(this.allowUserPos != allowUserPos) {
            this.allowUserPos = allowUserPos;
            updateBaseAdapterStrings();
        }

        // Returns getOffset()-1: 1 when both entries are shown, 0 with only current position, and
        // -1 when neither is shown.
        return getOffset()-1;
    }

    public int setPointFreelyChosen(boolean freelyChosen) {
        if(this.freelyChosen != freelyChosen) {
            this.freelyChosen = freelyChosen;
            updateBaseAdapterStrings();
        }
        // The freely-chosen entry is at position 0 whenever it is present, so 0 is returned then
        // and -1 otherwise.
        return freelyChosen ? 0 : -1;
    }

    private int getOffset() {
        int result = allowUserPos ? 1 : 0;
        result += freelyChosen ? 1 : 0;
        return result;
    }


    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        baseAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        baseAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return baseAdapter.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return baseAdapter.getView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return baseAdapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return baseAdapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return baseAdapter.isEmpty();
    }

    @Override
    public Integer getItem(int position) {
        // With both entries shown the offset is 2: position 0 gives -2, position 1 gives -1 and
        // position 3 gives routing point 1. With neither shown, positions map straight to indices.
        int routingIdx = position - getOffset();
        if(routingIdx >= 0){
            return routingIdx;
        }else if(freelyChosen && position == 0)
            return -2;
        else{
            return -1;
        }
    }

    @Override
    public long getItemId(int position) {
        return baseAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return baseAdapter.hasStableIds();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return baseAdapter.getDropDownView(position, convertView, parent);
    }

    public enum SpinnerItemType{ ChosenFreely, UserPos, RoutingPoint}

    public SpinnerItemType getItemType(int position){
        // Relies on getItem's markers: -2 for the freely-chosen entry, -1 for current position,
        // and any value from 0 up for a routing point.
        int item = getItem(position);
        if(item == -2)
            return  SpinnerItemType.ChosenFreely;
        else if(item == -1)
            return  SpinnerItemType.UserPos;
        else
            return  SpinnerItemType.RoutingPoint;
    }


}
