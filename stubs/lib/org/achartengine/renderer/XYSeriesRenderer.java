// Stand-in for AChartEngine (org.achartengine, not served): how one series is drawn: colour, line width,
// point marks and the areas filled between the line and the x axis.
package org.achartengine.renderer;

import android.graphics.Color;

import org.achartengine.chart.PointStyle;

import java.util.ArrayList;
import java.util.List;

public class XYSeriesRenderer {

    /** An area filled next to the line. */
    public static class FillOutsideLine {
        public enum Type {
            /** between the line and the x axis, over the whole series */
            BOUNDS_ALL
        }

        private final Type mType;
        private int mColor = Color.argb(125, 0, 0, 200);

        public FillOutsideLine(Type type) {
            mType = type;
        }

        public Type getType() {
            return mType;
        }

        public void setColor(int color) {
            mColor = color;
        }

        public int getColor() {
            return mColor;
        }
    }

    private int mColor = Color.BLUE;
    private float mLineWidth = 1f;
    private PointStyle mPointStyle = PointStyle.POINT;
    private boolean mFillPoints;
    private final List<FillOutsideLine> mFills = new ArrayList<>();

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    /** Width in px. */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setPointStyle(PointStyle style) {
        mPointStyle = style;
    }

    public PointStyle getPointStyle() {
        return mPointStyle;
    }

    public void setFillPoints(boolean fill) {
        mFillPoints = fill;
    }

    public boolean isFillPoints() {
        return mFillPoints;
    }

    public void addFillOutsideLine(FillOutsideLine fill) {
        mFills.add(fill);
    }

    public List<FillOutsideLine> getFillOutsideLine() {
        return mFills;
    }

    /** true: fill below the line in the series colour; false: no fill below the line. */
    public void setFillBelowLine(boolean fill) {
        mFills.clear();
        if (fill) {
            FillOutsideLine below = new FillOutsideLine(FillOutsideLine.Type.BOUNDS_ALL);
            below.setColor(mColor);
            mFills.add(below);
        }
    }
}
