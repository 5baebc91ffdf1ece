// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a point in chart values.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x, y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
