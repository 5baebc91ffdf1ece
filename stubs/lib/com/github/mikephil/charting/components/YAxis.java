// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a y axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** The y axis a data set is drawn against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mSide;

    public YAxis(AxisDependency side) {
        mSide = side;
    }

    public AxisDependency getAxisDependency() {
        return mSide;
    }
}
