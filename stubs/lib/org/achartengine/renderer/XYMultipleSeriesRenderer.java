// Stand-in for AChartEngine (org.achartengine, not served): how a chart is drawn: colours, text
// sizes, margins, titles, the shown x range and one y range per scale, zoom, pan and a highlighted
// x interval.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.Arrays;

public class XYMultipleSeriesRenderer {
    private final int mScales;
    private XYSeriesRenderer[] mSeriesRenderers = new XYSeriesRenderer[0];
    private int mBackgroundColor = Color.BLACK, mMarginsColor = Color.BLACK, mAxesColor = Color.LTGRAY;
    private int mLabelsColor = Color.LTGRAY, mXLabelsColor = Color.LTGRAY, mGridColor = Color.argb(75, 200, 200, 200);
    private final int[] mYLabelsColor;
    private boolean mApplyBackgroundColor, mShowGrid, mShowLegend = true, mClickEnabled;
    private float mAxisTitleTextSize = 12, mChartTitleTextSize = 15, mLabelsTextSize = 10, mLegendTextSize = 12;
    private float mPointSize = 3, mYLabelsPadding = 0;
    private String mChartTitle = "", mXTitle = "";
    private final String[] mYTitle;
    private int mYLabels = 5;
    private int[] mMargins = {20, 30, 10, 20};   // top, left, bottom, right
    private final Paint.Align[] mYAxisAlign, mYLabelsAlign;
    private boolean mZoomButtonsVisible, mZoomXEnabled = true, mPanEnabled = true;
    private double[] mZoomLimits, mPanLimits;
    private double mXMin = Double.NaN, mXMax = Double.NaN;
    private final double[] mYMin, mYMax;
    private final double[][] mInitialRange;
    private int mHighlightColor;
    private double mHighlightMinX, mHighlightMaxX;

    public XYMultipleSeriesRenderer(int scaleNumber) {
        mScales = scaleNumber;
        mYLabelsColor = new int[scaleNumber];
        Arrays.fill(mYLabelsColor, Color.LTGRAY);
        mYTitle = new String[scaleNumber];
        Arrays.fill(mYTitle, "");
        mYAxisAlign = new Paint.Align[scaleNumber];
        Arrays.fill(mYAxisAlign, Paint.Align.CENTER);
        mYLabelsAlign = new Paint.Align[scaleNumber];
        Arrays.fill(mYLabelsAlign, Paint.Align.CENTER);
        mYMin = new double[scaleNumber];
        mYMax = new double[scaleNumber];
        Arrays.fill(mYMin, Double.NaN);
        Arrays.fill(mYMax, Double.NaN);
        mInitialRange = new double[scaleNumber][];
    }

    public int getScalesCount() { return mScales; }

    public void addSeriesRenderer(int index, XYSeriesRenderer renderer) {
        XYSeriesRenderer[] r = Arrays.copyOf(mSeriesRenderers, Math.max(mSeriesRenderers.length, index) + 1);
        System.arraycopy(mSeriesRenderers, index, r, index + 1, Math.max(0, mSeriesRenderers.length - index));
        r[index] = renderer;
        mSeriesRenderers = r;
    }

    /** null if there is none for that series. */
    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return index < mSeriesRenderers.length ? mSeriesRenderers[index] : null;
    }

    public void setBackgroundColor(int color) { mBackgroundColor = color; }
    public int getBackgroundColor() { return mBackgroundColor; }
    public void setMarginsColor(int color) { mMarginsColor = color; }
    public int getMarginsColor() { return mMarginsColor; }
    public void setApplyBackgroundColor(boolean apply) { mApplyBackgroundColor = apply; }
    public boolean isApplyBackgroundColor() { return mApplyBackgroundColor; }
    public void setAxesColor(int color) { mAxesColor = color; }
    public int getAxesColor() { return mAxesColor; }
    public void setLabelsColor(int color) { mLabelsColor = color; }
    public int getLabelsColor() { return mLabelsColor; }
    public void setXLabelsColor(int color) { mXLabelsColor = color; }
    public int getXLabelsColor() { return mXLabelsColor; }
    public void setYLabelsColor(int scale, int color) { mYLabelsColor[scale] = color; }
    public int getYLabelsColor(int scale) { return mYLabelsColor[scale]; }
    public void setGridColor(int color) { mGridColor = color; }
    public int getGridColor() { return mGridColor; }
    public void setShowGrid(boolean show) { mShowGrid = show; }
    public boolean isShowGrid() { return mShowGrid; }
    public void setShowLegend(boolean show) { mShowLegend = show; }
    public boolean isShowLegend() { return mShowLegend; }
    public void setClickEnabled(boolean enabled) { mClickEnabled = enabled; }
    public boolean isClickEnabled() { return mClickEnabled; }

    public void setAxisTitleTextSize(float size) { mAxisTitleTextSize = size; }
    public float getAxisTitleTextSize() { return mAxisTitleTextSize; }
    public void setChartTitleTextSize(float size) { mChartTitleTextSize = size; }
    public float getChartTitleTextSize() { return mChartTitleTextSize; }
    public void setLabelsTextSize(float size) { mLabelsTextSize = size; }
    public float getLabelsTextSize() { return mLabelsTextSize; }
    public void setLegendTextSize(float size) { mLegendTextSize = size; }
    public float getLegendTextSize() { return mLegendTextSize; }
    public void setPointSize(float size) { mPointSize = size; }
    public float getPointSize() { return mPointSize; }
    public void setYLabelsPadding(float padding) { mYLabelsPadding = padding; }
    public float getYLabelsPadding() { return mYLabelsPadding; }

    public void setChartTitle(String title) { mChartTitle = title; }
    public String getChartTitle() { return mChartTitle; }
    public void setXTitle(String title) { mXTitle = title; }
    public String getXTitle() { return mXTitle; }
    public void setYTitle(String title, int scale) { mYTitle[scale] = title; }
    public String getYTitle(int scale) { return mYTitle[scale]; }
    /** About how many labels a y axis gets. */
    public void setYLabels(int count) { mYLabels = count; }
    public int getYLabels() { return mYLabels; }
    /** In px: top, left, bottom, right. */
    public void setMargins(int[] margins) { mMargins = margins; }
    public int[] getMargins() { return mMargins; }
    /** Which side a scale's y axis stands on: LEFT or RIGHT. */
    public void setYAxisAlign(Paint.Align align, int scale) { mYAxisAlign[scale] = align; }
    public Paint.Align getYAxisAlign(int scale) { return mYAxisAlign[scale]; }
    /** How the labels sit against their axis: RIGHT ends them at the axis, LEFT starts them there. */
    public void setYLabelsAlign(Paint.Align align, int scale) { mYLabelsAlign[scale] = align; }
    public Paint.Align getYLabelsAlign(int scale) { return mYLabelsAlign[scale]; }

    public void setZoomButtonsVisible(boolean visible) { mZoomButtonsVisible = visible; }
    public boolean isZoomButtonsVisible() { return mZoomButtonsVisible; }
    /** The chart zooms along x only; y is ignored. */
    public void setZoomEnabled(boolean x, boolean y) { mZoomXEnabled = x; }
    public boolean isZoomXEnabled() { return mZoomXEnabled; }
    public void setPanEnabled(boolean enabled) { mPanEnabled = enabled; }
    public boolean isPanEnabled() { return mPanEnabled; }
    /** {minX, maxX, minY, maxY}: zooming out shows no more than this. */
    public void setZoomLimits(double[] limits) { mZoomLimits = limits; }
    public double[] getZoomLimits() { return mZoomLimits; }
    /** {minX, maxX, minY, maxY}: panning stops at these bounds. */
    public void setPanLimits(double[] limits) { mPanLimits = limits; }
    public double[] getPanLimits() { return mPanLimits; }

    /** The shown x range; NaN while it comes from the data. */
    public void setXAxisMin(double min) { mXMin = min; }
    public double getXAxisMin() { return mXMin; }
    public void setXAxisMax(double max) { mXMax = max; }
    public double getXAxisMax() { return mXMax; }
    public void setYAxisMin(double min) { setYAxisMin(min, 0); }
    public void setYAxisMax(double max) { setYAxisMax(max, 0); }
    /** A scale's y range; NaN while it comes from the data. */
    public void setYAxisMin(double min, int scale) { mYMin[scale] = min; }
    public double getYAxisMin(int scale) { return mYMin[scale]; }
    public void setYAxisMax(double max, int scale) { mYMax[scale] = max; }
    public double getYAxisMax(int scale) { return mYMax[scale]; }

    /** {minX, maxX, minY, maxY} shown now on this scale. */
    public void setRange(double[] range, int scale) {
        mXMin = range[0];
        mXMax = range[1];
        mYMin[scale] = range[2];
        mYMax[scale] = range[3];
    }

    /** {minX, maxX, minY, maxY} the "fit" zoom button returns to. */
    public void setInitialRange(double[] range, int scale) { mInitialRange[scale] = range.clone(); }
    public double[] getInitialRange(int scale) { return mInitialRange[scale]; }

    /** The x interval drawn behind the series in this colour; 0 for none. */
    public void setHighlightColor(int color) { mHighlightColor = color; }
    public int getHighlightColor() { return mHighlightColor; }
    public void setHighlightMinX(double x) { mHighlightMinX = x; }
    public double getHighlightMinX() { return mHighlightMinX; }
    public void setHighlightMaxX(double x) { mHighlightMaxX = x; }
    public double getHighlightMaxX() { return mHighlightMaxX; }
}
