// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): an axis: its range (from the data unless set),
// labels, grid lines and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected ValueFormatter mValueFormatter;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();
    protected float mAxisMinimum = 0f, mAxisMaximum = 1f;
    protected boolean mCustomMin, mCustomMax;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return (mValueFormatter != null ? mValueFormatter : DEFAULT).getFormattedValue(value);
    }

    private static final ValueFormatter DEFAULT = new ValueFormatter() {
    };

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Fixes the lower end; the data no longer moves it. */
    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    /** Fixes the upper end; the data no longer moves it. */
    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    /** Takes the data's range for each end that is not fixed. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomMin) mAxisMinimum = dataMin;
        if (!mCustomMax) mAxisMaximum = dataMax;
        if (mAxisMaximum - mAxisMinimum <= 0) {
            if (!mCustomMax) mAxisMaximum = mAxisMinimum + 1;
            else mAxisMinimum = mAxisMaximum - 1;
        }
    }
}
