// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the data sets of a chart and their value ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> mDataSets = new ArrayList<>();
    private boolean mHighlightEnabled = true;
    private float mXMin, mXMax;
    private final float[] mYMin = new float[2], mYMax = new float[2];   // by AxisDependency ordinal
    private final boolean[] mHasY = new boolean[2];

    public void addDataSet(LineDataSet set) {
        mDataSets.add(set);
        notifyDataChanged();
    }

    public boolean removeDataSet(LineDataSet set) {
        boolean removed = mDataSets.remove(set);
        notifyDataChanged();
        return removed;
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    /** Recomputes the ranges after entries were added. */
    public void notifyDataChanged() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mHasY[0] = mHasY[1] = false;
        for (LineDataSet set : mDataSets) {
            int side = set.getAxisDependency().ordinal();
            for (Entry e : set.getEntries()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                if (!mHasY[side]) {
                    mYMin[side] = mYMax[side] = e.getY();
                    mHasY[side] = true;
                }
                mYMin[side] = Math.min(mYMin[side], e.getY());
                mYMax[side] = Math.max(mYMax[side], e.getY());
            }
        }
        // An empty chart gets an x range of 0 to 0 here, while the library leaves its minimum at
        // Float.MAX_VALUE and its maximum at -Float.MAX_VALUE when no entries exist.
        if (mXMin > mXMax) mXMin = mXMax = 0;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /** The side's range; a side without data takes the other side's, and no data at all gives 0. */
    public float getYMin(YAxis.AxisDependency side) {
        int i = side.ordinal();
        return mHasY[i] ? mYMin[i] : mHasY[1 - i] ? mYMin[1 - i] : 0;
    }

    public float getYMax(YAxis.AxisDependency side) {
        int i = side.ordinal();
        return mHasY[i] ? mYMax[i] : mHasY[1 - i] ? mYMax[1 - i] : 0;
    }
}
