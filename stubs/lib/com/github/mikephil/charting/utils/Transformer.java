// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): maps chart values to pixels and back for one
// y axis, through the view port's zoom and pan.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler mViewPort;
    private float mXMin, mXRange = 1f, mYMin, mYRange = 1f;

    public Transformer(ViewPortHandler viewPort) {
        mViewPort = viewPort;
    }

    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        mXMin = xMin;
        mXRange = xMax - xMin == 0 ? 1f : xMax - xMin;
        mYMin = yMin;
        mYRange = yMax - yMin == 0 ? 1f : yMax - yMin;
    }

    /** Turns (x, y) value pairs into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        ViewPortHandler v = mViewPort;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = v.contentLeft() + v.getTransX() + (pts[i] - mXMin) / mXRange * v.contentWidth() * v.getScaleX();
            pts[i + 1] = v.contentBottom() - (pts[i + 1] - mYMin) / mYRange * v.contentHeight();
        }
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        ViewPortHandler v = mViewPort;
        double vx = mXMin + (x - v.contentLeft() - v.getTransX()) / Math.max(1f, v.contentWidth() * v.getScaleX()) * mXRange;
        double vy = mYMin + (v.contentBottom() - y) / Math.max(1f, v.contentHeight()) * mYRange;
        return new MPPointD(vx, vy);
    }
}
