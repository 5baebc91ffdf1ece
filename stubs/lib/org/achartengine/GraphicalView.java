// Stand-in for AChartEngine (org.achartengine, not served): the chart view. Draws the series as
// lines against their y scales with axes, labels, titles and legend; pinch zooms and a drag pans
// along x; a tap is a click.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
    private final XYMultipleSeriesDataset mDataset;
    private final XYMultipleSeriesRenderer mRenderer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mChart = new RectF();
    private final RectF[] mZoomButtons = {new RectF(), new RectF(), new RectF()};   // in, out, fit
    private final int mTouchSlop;
    private volatile boolean mDrawing, mSkipDrawing;
    private float mDownX, mDownY, mPrevX, mLastX, mLastY, mPinchDistance;
    private boolean mMoved;

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        mDataset = dataset;
        mRenderer = renderer;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Redraws; from any thread. */
    public void repaint() {
        postInvalidate();
    }

    /** While set, drawing passes are skipped (for swapping the data). */
    public void setSkipDrawing(boolean skip) {
        mSkipDrawing = skip;
        if (!skip) postInvalidate();
    }

    public boolean isDrawing() {
        return mDrawing;
    }

    /** The chart values {x, y} on this scale at the last touched point. */
    public double[] toRealPoint(int scale) {
        double[] x = xRange(), y = yRange(scale);
        return new double[]{x[0] + (mLastX - mChart.left) / Math.max(1f, mChart.width()) * (x[1] - x[0]),
                y[0] + (mChart.bottom - mLastY) / Math.max(1f, mChart.height()) * (y[1] - y[0])};
    }

    private double[] xRange() {
        double min = mRenderer.getXAxisMin(), max = mRenderer.getXAxisMax();
        if (Double.isNaN(min) || Double.isNaN(max)) {
            double dMin = Double.MAX_VALUE, dMax = -Double.MAX_VALUE;
            for (int i = 0; i < mDataset.getSeriesCount(); i++) {
                XYSeries s = mDataset.getSeriesAt(i);
                if (s.getItemCount() == 0) continue;
                dMin = Math.min(dMin, s.getMinX());
                dMax = Math.max(dMax, s.getMaxX());
            }
            if (Double.isNaN(min)) min = dMin == Double.MAX_VALUE ? 0 : dMin;
            if (Double.isNaN(max)) max = dMax == -Double.MAX_VALUE ? 1 : dMax;
        }
        return new double[]{min, max > min ? max : min + 1};
    }

    private double[] yRange(int scale) {
        double min = mRenderer.getYAxisMin(scale), max = mRenderer.getYAxisMax(scale);
        for (int i = 0; i < mDataset.getSeriesCount(); i++) {
            XYSeries s = mDataset.getSeriesAt(i);
            if (s.getScaleNumber() != scale || s.getItemCount() == 0) continue;
            if (Double.isNaN(mRenderer.getYAxisMin(scale))) min = Double.isNaN(min) ? s.getMinY() : Math.min(min, s.getMinY());
            if (Double.isNaN(mRenderer.getYAxisMax(scale))) max = Double.isNaN(max) ? s.getMaxY() : Math.max(max, s.getMaxY());
        }
        if (Double.isNaN(min)) min = 0;
        if (Double.isNaN(max)) max = min + 1;
        return new double[]{min, max > min ? max : min + 1};
    }

    private float toX(double x, double[] xr) {
        return (float) (mChart.left + (x - xr[0]) / (xr[1] - xr[0]) * mChart.width());
    }

    private float toY(double y, double[] yr) {
        return (float) (mChart.bottom - (y - yr[0]) / (yr[1] - yr[0]) * mChart.height());
    }

    /** About count labels: a step of 1, 2 or 5 times a power of ten. */
    private static double step(double range, int count) {
        double raw = range / Math.max(1, count), magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        return (n < 1.5 ? 1 : n < 3.5 ? 2 : n < 7.5 ? 5 : 10) * magnitude;
    }

    private static String label(double v, double step) {
        return step >= 1 ? String.valueOf(Math.round(v)) : String.format("%." + (int) Math.ceil(-Math.log10(step)) + "f", v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSkipDrawing) return;
        mDrawing = true;
        try {
            drawChart(canvas, mRenderer);
        } finally {
            mDrawing = false;
        }
    }

    private void drawChart(Canvas canvas, XYMultipleSeriesRenderer r) {
        int[] m = r.getMargins();
        float labelH = r.getLabelsTextSize() * 1.4f, titleH = r.getAxisTitleTextSize() * 1.4f;
        boolean hasTitle = r.getChartTitle() != null && !r.getChartTitle().isEmpty();
        boolean hasXTitle = r.getXTitle() != null && !r.getXTitle().isEmpty();
        float legendH = r.isShowLegend() ? r.getLegendTextSize() * 1.6f : 0;
        mChart.set(m[1], m[0] + (hasTitle ? r.getChartTitleTextSize() * 1.4f : 0), getWidth() - m[3],
                getHeight() - m[2] - labelH - (hasXTitle ? titleH : 0) - legendH);
        if (mChart.width() <= 0 || mChart.height() <= 0) return;

        mPaint.setStyle(Paint.Style.FILL);
        if (r.isApplyBackgroundColor()) {
            canvas.drawColor(r.getMarginsColor());
            mPaint.setColor(r.getBackgroundColor());
            canvas.drawRect(mChart, mPaint);
        }
        double[] xr = xRange();
        if (r.getHighlightColor() != 0) {
            mPaint.setColor(r.getHighlightColor());
            canvas.drawRect(Math.max(mChart.left, toX(r.getHighlightMinX(), xr)), mChart.top,
                    Math.min(mChart.right, toX(r.getHighlightMaxX(), xr)), mChart.bottom, mPaint);
        }

        // x axis: labels, grid, title
        double xStep = step(xr[1] - xr[0], 5);
        mPaint.setTextSize(r.getLabelsTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (double v = Math.ceil(xr[0] / xStep) * xStep; v <= xr[1] + xStep * 1e-6; v += xStep) {
            float x = toX(v, xr);
            if (r.isShowGrid()) {
                mPaint.setColor(r.getGridColor());
                canvas.drawLine(x, mChart.top, x, mChart.bottom, mPaint);
            }
            mPaint.setColor(r.getXLabelsColor());
            canvas.drawText(label(v, xStep), x, mChart.bottom + r.getLabelsTextSize() * 1.2f, mPaint);
        }
        if (hasXTitle) {
            mPaint.setColor(r.getLabelsColor());
            mPaint.setTextSize(r.getAxisTitleTextSize());
            canvas.drawText(r.getXTitle(), mChart.centerX(), mChart.bottom + labelH + r.getAxisTitleTextSize(), mPaint);
        }
        if (hasTitle) {
            mPaint.setColor(r.getLabelsColor());
            mPaint.setTextSize(r.getChartTitleTextSize());
            canvas.drawText(r.getChartTitle(), getWidth() / 2f, m[0] + r.getChartTitleTextSize(), mPaint);
        }

        // y axes: one per scale, with labels and title on its side
        for (int scale = 0; scale < r.getScalesCount(); scale++) {
            double[] yr = yRange(scale);
            boolean right = r.getYAxisAlign(scale) == Paint.Align.RIGHT;
            float axisX = right ? mChart.right : mChart.left;
            mPaint.setColor(r.getAxesColor());
            canvas.drawLine(axisX, mChart.top, axisX, mChart.bottom, mPaint);
            Paint.Align align = r.getYLabelsAlign(scale);
            float pad = r.getYLabelsPadding() + 2;
            float textX = align == Paint.Align.RIGHT ? axisX - pad : align == Paint.Align.LEFT ? axisX + pad : axisX;
            double yStep = step(yr[1] - yr[0], r.getYLabels());
            mPaint.setTextSize(r.getLabelsTextSize());
            mPaint.setTextAlign(align);
            for (double v = Math.ceil(yr[0] / yStep) * yStep; v <= yr[1] + yStep * 1e-6; v += yStep) {
                float y = toY(v, yr);
                if (r.isShowGrid() && scale == 0) {
                    mPaint.setColor(r.getGridColor());
                    canvas.drawLine(mChart.left, y, mChart.right, y, mPaint);
                }
                mPaint.setColor(r.getYLabelsColor(scale));
                canvas.drawText(label(v, yStep), textX, y + r.getLabelsTextSize() / 3, mPaint);
            }
            String title = r.getYTitle(scale);
            if (title != null && !title.isEmpty()) {
                mPaint.setColor(r.getLabelsColor());
                mPaint.setTextSize(r.getAxisTitleTextSize());
                mPaint.setTextAlign(Paint.Align.CENTER);
                float tx = right ? getWidth() - r.getAxisTitleTextSize() / 2 : r.getAxisTitleTextSize();
                canvas.save();
                canvas.rotate(right ? 90 : -90, tx, mChart.centerY());
                canvas.drawText(title, tx, mChart.centerY(), mPaint);
                canvas.restore();
            }
        }
        mPaint.setColor(r.getAxesColor());
        canvas.drawLine(mChart.left, mChart.bottom, mChart.right, mChart.bottom, mPaint);

        // series
        canvas.save();
        canvas.clipRect(mChart);
        for (int i = 0; i < mDataset.getSeriesCount(); i++) {
            XYSeriesRenderer sr = r.getSeriesRendererAt(i);
            if (sr != null) drawSeries(canvas, mDataset.getSeriesAt(i), sr, xr, yRange(mDataset.getSeriesAt(i).getScaleNumber()));
        }
        canvas.restore();

        if (r.isShowLegend()) {
            float x = mChart.left, y = getHeight() - m[2] - r.getLegendTextSize() * 0.4f;
            mPaint.setTextSize(r.getLegendTextSize());
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < mDataset.getSeriesCount(); i++) {
                XYSeriesRenderer sr = r.getSeriesRendererAt(i);
                if (sr == null) continue;
                mPaint.setColor(sr.getColor());
                canvas.drawLine(x, y - r.getLegendTextSize() / 3, x + r.getLegendTextSize(), y - r.getLegendTextSize() / 3, mPaint);
                x += r.getLegendTextSize() * 1.5f;
                String title = mDataset.getSeriesAt(i).getTitle();
                canvas.drawText(title, x, y, mPaint);
                x += mPaint.measureText(title) + r.getLegendTextSize();
            }
        }
        if (r.isZoomButtonsVisible()) drawZoomButtons(canvas, r);
    }

    private void drawSeries(Canvas canvas, XYSeries series, XYSeriesRenderer sr, double[] xr, double[] yr) {
        float[] pts;
        synchronized (series) {
            int n = series.getItemCount();
            if (n == 0) return;
            pts = new float[2 * n];
            for (int i = 0; i < n; i++) {
                pts[2 * i] = toX(series.getX(i), xr);
                pts[2 * i + 1] = toY(series.getY(i), yr);
            }
        }
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) line.lineTo(pts[i], pts[i + 1]);
        for (XYSeriesRenderer.FillOutsideLine fill : sr.getFillOutsideLine()) {
            Path area = new Path(line);
            float base = Math.min(mChart.bottom, toY(Math.max(0, yr[0]), yr));
            area.lineTo(pts[pts.length - 2], base);
            area.lineTo(pts[0], base);
            area.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(fill.getColor());
            canvas.drawPath(area, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(sr.getLineWidth());
        mPaint.setColor(sr.getColor());
        canvas.drawPath(line, mPaint);
        mPaint.setStrokeWidth(0);
        if (sr.getPointStyle() != null && mRenderer.getPointSize() > 0) {
            mPaint.setStyle(sr.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setStrokeWidth(mRenderer.getPointSize());
            for (int i = 0; i < pts.length; i += 2) canvas.drawPoint(pts[i], pts[i + 1], mPaint);
            mPaint.setStrokeWidth(0);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void drawZoomButtons(Canvas canvas, XYMultipleSeriesRenderer r) {
        float size = r.getLabelsTextSize() * 2.5f;
        String[] text = {"+", "-", "[ ]"};
        mPaint.setTextSize(r.getLabelsTextSize() * 1.2f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < 3; i++) {
            float left = mChart.right - (3 - i) * (size + 4);
            mZoomButtons[i].set(left, mChart.bottom - size - 4, left + size, mChart.bottom - 4);
            mPaint.setColor(0x80FFFFFF);
            canvas.drawRoundRect(mZoomButtons[i], 6, 6, mPaint);
            mPaint.setColor(0xFF000000);
            canvas.drawText(text[i], mZoomButtons[i].centerX(), mZoomButtons[i].centerY() + r.getLabelsTextSize() / 2, mPaint);
        }
    }

    /** Zooms the x range by factor (above 1: in) around x value center, within the zoom limits. */
    private void zoomX(double factor, double center) {
        double[] xr = xRange();
        double min = center - (center - xr[0]) / factor, max = center + (xr[1] - center) / factor;
        double[] limits = mRenderer.getZoomLimits();
        if (limits != null && factor < 1) {
            if (max - min > limits[1] - limits[0]) {
                min = limits[0];
                max = limits[1];
            }
            if (min < limits[0]) { max += limits[0] - min; min = limits[0]; }
            if (max > limits[1]) { min -= max - limits[1]; max = limits[1]; }
        }
        mRenderer.setXAxisMin(min);
        mRenderer.setXAxisMax(max);
        invalidate();
    }

    private void panX(float dxPixels) {
        double[] xr = xRange();
        double shift = -dxPixels / Math.max(1f, mChart.width()) * (xr[1] - xr[0]);
        double[] limits = mRenderer.getPanLimits();
        if (limits != null) {
            if (xr[0] + shift < limits[0]) shift = limits[0] - xr[0];
            if (xr[1] + shift > limits[1]) shift = limits[1] - xr[1];
        }
        mRenderer.setXAxisMin(xr[0] + shift);
        mRenderer.setXAxisMax(xr[1] + shift);
        invalidate();
    }

    /**
     * A scale with no initial range keeps its current range in this stub, whereas AChartEngine's
     * fit zoom then takes the range from the series' data.
     */
    private void fitZoom() {
        for (int scale = 0; scale < mRenderer.getScalesCount(); scale++) {
            if (mRenderer.getInitialRange(scale) != null) mRenderer.setRange(mRenderer.getInitialRange(scale), scale);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mLastX = event.getX();
        mLastY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mPrevX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mPinchDistance = Math.abs(event.getX(0) - event.getX(1));
                mMoved = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mPrevX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_MOVE:
                // A pinch changes only the x range in this stub, zooming around the x value under
                // the midpoint of the two fingers; AChartEngine also zooms the y range when y
                // zooming is enabled.
                if (event.getPointerCount() >= 2) {
                    float distance = Math.abs(event.getX(0) - event.getX(1));
                    if (mRenderer.isZoomXEnabled() && mPinchDistance > 10 && distance > 10) {
                        double[] xr = xRange();
                        float cx = (event.getX(0) + event.getX(1)) / 2;
                        zoomX(distance / mPinchDistance, xr[0] + (cx - mChart.left) / Math.max(1f, mChart.width()) * (xr[1] - xr[0]));
                    }
                    mPinchDistance = distance;
                } else {
                    if (!mMoved && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) mMoved = true;
                    // A drag pans only along x in this stub, while AChartEngine also pans the y
                    // range when y panning is enabled.
                    if (mMoved && mRenderer.isPanEnabled()) panX(event.getX() - mPrevX);
                    mPrevX = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    if (mRenderer.isZoomButtonsVisible() && mZoomButtons[0].contains(event.getX(), event.getY())) zoomX(1.5, centerX());
                    else if (mRenderer.isZoomButtonsVisible() && mZoomButtons[1].contains(event.getX(), event.getY())) zoomX(1 / 1.5, centerX());
                    else if (mRenderer.isZoomButtonsVisible() && mZoomButtons[2].contains(event.getX(), event.getY())) fitZoom();
                    else if (mRenderer.isClickEnabled()) performClick();
                }
                break;
        }
        return true;
    }

    private double centerX() {
        double[] xr = xRange();
        return (xr[0] + xr[1]) / 2;
    }
}
