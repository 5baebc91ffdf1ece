// Stand-in for rizlee's RangeSeekBar (com.rizlee.view:rangeseekbar, not served): a bar with two
// thumbs that keeps a range min..max in steps and reports the chosen low/high values while dragged.
package com.rizlee.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    /** The whole range of the bar: its bounds and step. */
    public static class RangeInfo {
        private final float minValue, maxValue, step;

        RangeInfo(float minValue, float maxValue, float step) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.step = step;
        }

        public float getMinValue() {
            return minValue;
        }

        public float getMaxValue() {
            return maxValue;
        }
    }

    public interface OnRangeSeekBarRealTimeListener {
        void onValuesChanging(float minValue, float maxValue);

        void onValuesChanging(int minValue, int maxValue);
    }

    private RangeInfo mRange = new RangeInfo(0, 100, 1);
    private float mLow = 0, mHigh = 100;
    private OnRangeSeekBarRealTimeListener mListenerRealTime;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private int mDragging;   // 0 none, 1 low thumb, 2 high thumb

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only View here: this stub reads none of the bar's own XML attributes,
     * unlike the library, which can set the range, step and look from them in the layout.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the bounds and the step; the step must divide max - min into whole steps, else this
     * throws. The selection becomes the whole range.
     */
    public void setRange(float min, float max, float step) {
        if (step <= 0 || max < min) throw new IllegalArgumentException("invalid range " + min + ".." + max + " / " + step);
        float steps = (max - min) / step;
        if (Math.abs(steps - Math.round(steps)) > 1e-3f) throw new IllegalArgumentException("step " + step + " does not divide " + min + ".." + max);
        mRange = new RangeInfo(min, max, step);
        mLow = min;
        mHigh = max;
        invalidate();
    }

    public RangeInfo getRangeInfo() {
        return mRange;
    }

    /** Sets the chosen values, snapped to the step and kept inside the range. */
    public void setCurrentValues(float low, float high) {
        mLow = snap(Math.min(low, high));
        mHigh = snap(Math.max(low, high));
        invalidate();
    }

    public void setListenerRealTime(OnRangeSeekBarRealTimeListener listener) {
        mListenerRealTime = listener;
    }

    public OnRangeSeekBarRealTimeListener getListenerRealTime() {
        return mListenerRealTime;
    }

    private float snap(float value) {
        float v = Math.max(mRange.minValue, Math.min(mRange.maxValue, value));
        return Math.min(mRange.maxValue, mRange.minValue + Math.round((v - mRange.minValue) / mRange.step) * mRange.step);
    }

    private float left() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float width() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius);
    }

    private float toX(float value) {
        float span = mRange.maxValue - mRange.minValue;
        return left() + (span == 0 ? 0 : (value - mRange.minValue) / span * width());
    }

    private float toValue(float x) {
        return mRange.minValue + (x - left()) / width() * (mRange.maxValue - mRange.minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (2 * mThumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mPaint.setStrokeWidth(mThumbRadius / 3);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(left(), cy, left() + width(), cy, mPaint);
        mPaint.setColor(Color.rgb(0x33, 0x99, 0xcc));
        canvas.drawLine(toX(mLow), cy, toX(mHigh), cy, mPaint);
        canvas.drawCircle(toX(mLow), cy, mThumbRadius, mPaint);
        canvas.drawCircle(toX(mHigh), cy, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dLow = Math.abs(event.getX() - toX(mLow)), dHigh = Math.abs(event.getX() - toX(mHigh));
                // on equal distance the thumb that can move towards the touch wins
                mDragging = dLow < dHigh || (dLow == dHigh && event.getX() < toX(mLow)) ? 1 : 2;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                float value = snap(toValue(event.getX()));
                float low = mLow, high = mHigh;
                if (mDragging == 1) mLow = Math.min(value, mHigh);
                else if (mDragging == 2) mHigh = Math.max(value, mLow);
                if ((low != mLow || high != mHigh) && mListenerRealTime != null) mListenerRealTime.onValuesChanging(mLow, mHigh);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = 0;
                return true;
        }
        return false;
    }
}
