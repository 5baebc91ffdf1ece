// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a line chart that
// draws its data sets against a left and a right y axis and an x axis, zooms and pans along x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Unlike MPAndroidChart, whose LineChart extends BarLineChartBase and, through Chart, a ViewGroup,
 * this stub extends View directly and does its own layout and drawing in onDraw: grid, axis
 * labels, lines, optional fill, circles and values, a legend and a description.
 */
public class LineChart extends View {

    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected XAxisRenderer mXAxisRenderer;
    private YAxis mAxisLeft, mAxisRight;
    private Legend mLegend;
    private Transformer mLeftTransformer, mRightTransformer;
    private LineData mData;
    private String mDescription;
    private OnChartGestureListener mGestureListener;
    private ChartTouchListener mTouchListener;
    private Paint mTextPaint, mGridPaint, mLinePaint, mFillPaint;
    private float mDensity;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets up axes, legend, paints and touch handling; called by every constructor. */
    protected void init() {
        mDensity = getResources().getDisplayMetrics().density;
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLegend = new Legend();
        mLeftTransformer = new Transformer(mViewPortHandler);
        mRightTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftTransformer);
        mTouchListener = new ChartTouchListener(this);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(10 * mDensity);
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(mDensity / 2);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer;
    }

    /** A text drawn in the lower right corner; null for none. */
    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public LineData getLineData() {
        return mData;
    }

    /** Takes the axis ranges from the data again. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
            mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
            mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        }
        prepareTransformers();
        invalidate();
    }

    private void prepareTransformers() {
        mLeftTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
    }

    /** The x span now shown. */
    public float getVisibleXRange() {
        return (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) / mViewPortHandler.getScaleX();
    }

    /** Back to the whole x range. */
    public void fitScreen() {
        mViewPortHandler.fitScreen();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mData != null && isEnabled() ? mTouchListener.onTouch(event) : super.onTouchEvent(event);
    }

    /** Label step of about five labels, 1, 2 or 5 times a power of ten. */
    private static float step(float range) {
        double raw = range / 5.0, magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        return (float) ((n < 1.5 ? 1 : n < 3.5 ? 2 : n < 7.5 ? 5 : 10) * magnitude);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutContent();
    }

    /** The content area: the view less room for the enabled axes' labels. */
    private void layoutContent() {
        float pad = 4 * mDensity;
        float labelH = mTextPaint.descent() - mTextPaint.ascent();
        float left = getPaddingLeft() + pad + (mAxisLeft.isEnabled() ? widestLabel(mAxisLeft) + pad : 0);
        float right = getWidth() - getPaddingRight() - pad - (mAxisRight.isEnabled() ? widestLabel(mAxisRight) + pad : 0);
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xRoom = mXAxis.isEnabled() ? labelH + pad : 0;
        float legendRoom = mLegend.isEnabled() && mData != null ? labelH + pad : 0;
        float top = getPaddingTop() + pad + labelH / 2 + (xBottom ? 0 : xRoom);
        float bottom = getHeight() - getPaddingBottom() - pad - legendRoom - (xBottom ? xRoom : labelH / 2);
        mViewPortHandler.setContent(left, top, Math.max(left, right), Math.max(top, bottom));
        prepareTransformers();
    }

    private float widestLabel(YAxis axis) {
        return Math.max(mTextPaint.measureText(axis.getFormattedLabel(axis.getAxisMinimum())),
                mTextPaint.measureText(axis.getFormattedLabel(axis.getAxisMaximum())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutContent();
        ViewPortHandler vp = mViewPortHandler;
        // With no data this stub draws nothing at all, where MPAndroidChart draws its no-data text
        // in the chart instead.
        if (mData == null || vp.contentWidth() <= 0 || vp.contentHeight() <= 0) return;

        mGridPaint.setStrokeWidth(mDensity / 2);
        if (mXAxis.isEnabled())
            mXAxisRenderer.renderAxis(canvas, mTextPaint, mGridPaint, step(getVisibleXRange()), mDensity);
        drawYAxis(canvas, mAxisLeft, mLeftTransformer, vp.contentLeft(), Paint.Align.RIGHT, -1);
        drawYAxis(canvas, mAxisRight, mRightTransformer, vp.contentRight(), Paint.Align.LEFT, 1);

        canvas.save();
        canvas.clipRect(vp.getContentRect());
        for (LineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(canvas, set);
        }
        mXAxisRenderer.renderLimitLines(canvas, mLinePaint, mDensity);
        canvas.restore();

        float textH = mTextPaint.descent() - mTextPaint.ascent();
        if (mLegend.isEnabled()) {
            float x = vp.contentLeft(), y = getHeight() - getPaddingBottom() - 4 * mDensity - mTextPaint.descent();
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : mData.getDataSets()) {
                mFillPaint.setColor(set.getColor());
                canvas.drawRect(x, y - textH / 2, x + textH / 2, y, mFillPaint);
                x += textH;
                mTextPaint.setColor(mLegend.getTextColor());
                canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), x, y, mTextPaint);
                x += mTextPaint.measureText(set.getLabel() == null ? "" : set.getLabel()) + textH;
            }
        }
        if (mDescription != null) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(Color.BLACK);
            canvas.drawText(mDescription, vp.contentRight(), vp.contentBottom() - mTextPaint.descent(), mTextPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer t, float x, Paint.Align align, int side) {
        if (!axis.isEnabled()) return;
        ViewPortHandler vp = mViewPortHandler;
        float step = step(axis.getAxisMaximum() - axis.getAxisMinimum());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
        float[] pt = new float[2];
        for (double v = Math.ceil(axis.getAxisMinimum() / step) * step; v <= axis.getAxisMaximum() + step * 1e-3; v += step) {
            pt[0] = mXAxis.getAxisMinimum();
            pt[1] = (float) v;
            t.pointValuesToPixel(pt);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(vp.contentLeft(), pt[1], vp.contentRight(), pt[1], mGridPaint);
            canvas.drawText(axis.getFormattedLabel((float) v), x + side * 4 * mDensity, pt[1] - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
        canvas.drawLine(x, vp.contentTop(), x, vp.contentBottom(), mGridPaint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        float[] pts = new float[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            pts[2 * i] = entries.get(i).getX();
            pts[2 * i + 1] = entries.get(i).getY();
        }
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        // Points are always joined by straight segments here; MPAndroidChart's LineDataSet can
        // also ask for cubic or stepped lines through its mode.
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) line.lineTo(pts[i], pts[i + 1]);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
            fill.lineTo(pts[0], mViewPortHandler.contentBottom());
            fill.close();
            mFillPaint.setColor(set.getFillColor());
            mFillPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mFillPaint);
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(set.getLineWidth() * mDensity);
        canvas.drawPath(line, mLinePaint);
        if (set.isDrawCirclesEnabled() || set.isDrawValuesEnabled()) {
            mFillPaint.setColor(set.getColor());
            mTextPaint.setColor(set.getColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < pts.length; i += 2) {
                // The dot radius is fixed at 3 dp here, where MPAndroidChart takes it from the
                // data set's circle radius setting.
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(pts[i], pts[i + 1], 3 * mDensity, mFillPaint);
                // Values are always printed with one decimal here, where MPAndroidChart formats
                // them through the data set's value formatter.
                if (set.isDrawValuesEnabled())
                    canvas.drawText(String.format("%.1f", entries.get(i / 2).getY()), pts[i], pts[i + 1] - 5 * mDensity, mTextPaint);
            }
        }
    }
}
