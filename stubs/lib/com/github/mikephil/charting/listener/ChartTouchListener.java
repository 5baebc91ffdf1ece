// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the chart's touch handling: one finger pans a
// zoomed chart, two fingers zoom along x, a double tap zooms in; each is reported to the listener.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * The library's enum also has Y_ZOOM, PINCH_ZOOM and ROTATE; this stub never reports them,
     * because a pinch zooms along x only.
     */
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    private final LineChart mChart;
    private final GestureDetector mGestureDetector;
    private final int mTouchSlop;
    private ChartGesture mLastGesture = ChartGesture.NONE;
    private float mDownX, mLastX, mPinchDistance;
    private boolean mDragging, mPinching;

    public ChartTouchListener(LineChart chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
        mTouchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    private OnChartGestureListener listener() {
        return mChart.getOnChartGestureListener();
    }

    /**
     * Takes only the event, while the library's listener implements
     * View.OnTouchListener.onTouch(View, MotionEvent), so the chart has to pass events in itself.
     */
    public boolean onTouch(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        ViewPortHandler vp = mChart.getViewPortHandler();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDragging = mPinching = false;
                if (listener() != null) listener().onChartGestureStart(event, mLastGesture);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    mPinching = true;
                    mPinchDistance = Math.abs(event.getX(0) - event.getX(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPinching && event.getPointerCount() >= 2) {
                    float distance = Math.abs(event.getX(0) - event.getX(1));
                    if (mPinchDistance > 10 && distance > 10) {
                        float factor = distance / mPinchDistance;
                        vp.zoom(factor, (event.getX(0) + event.getX(1)) / 2);
                        mPinchDistance = distance;
                        mLastGesture = ChartGesture.X_ZOOM;
                        if (listener() != null) listener().onChartScale(event, factor, 1f);
                        mChart.invalidate();
                    }
                } else if (!mPinching) {
                    if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) mDragging = true;
                    if (mDragging && !vp.isFullyZoomedOut()) {
                        float dx = event.getX() - mLastX;
                        vp.translate(dx);
                        mLastGesture = ChartGesture.DRAG;
                        if (listener() != null) listener().onChartTranslate(event, dx, 0f);
                        mChart.invalidate();
                    }
                    mLastX = event.getX();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() <= 2) mPinching = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener() != null) listener().onChartGestureEnd(event, mLastGesture);
                mLastGesture = ChartGesture.NONE;
                break;
        }
        // a zoomed chart keeps its drags from the scrolling parents
        if (mChart.getParent() != null)
            mChart.getParent().requestDisallowInterceptTouchEvent(mPinching || !vp.isFullyZoomedOut());
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        if (listener() != null) listener().onChartSingleTapped(e);
        mChart.performClick();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        // Always zooms x alone by 1.4, while the library zooms both axes and only when double-tap
        // zoom is enabled.
        mChart.getViewPortHandler().zoom(1.4f, e.getX());
        if (listener() != null) listener().onChartDoubleTapped(e);
        mChart.invalidate();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        if (listener() != null) listener().onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        if (listener() != null) listener().onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }
}
