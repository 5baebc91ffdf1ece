// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the content area of a chart and its
// horizontal zoom (scale) and pan (translation, px).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContent = new RectF();
    private float mScaleX = 1f, mTransX = 0f;
    /**
     * Caps x zoom at 50 and scales no other axis, while the library has no default limit on x zoom
     * and can also scale y.
     */
    private static final float MAX_SCALE_X = 50f;

    public void setContent(float left, float top, float right, float bottom) {
        mContent.set(left, top, right, bottom);
        clamp();
    }

    public float contentLeft() {
        return mContent.left;
    }

    public float contentRight() {
        return mContent.right;
    }

    public float contentTop() {
        return mContent.top;
    }

    public float contentBottom() {
        return mContent.bottom;
    }

    public float contentWidth() {
        return mContent.width();
    }

    public float contentHeight() {
        return mContent.height();
    }

    public RectF getContentRect() {
        return mContent;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getTransX() {
        return mTransX;
    }

    /** Multiplies the zoom by factor, keeping the content point at pixel x in place. */
    public void zoom(float factor, float x) {
        float newScale = Math.max(1f, Math.min(MAX_SCALE_X, mScaleX * factor));
        float rel = x - mContent.left;
        mTransX = rel - (rel - mTransX) * newScale / mScaleX;
        mScaleX = newScale;
        clamp();
    }

    public void translate(float dx) {
        mTransX += dx;
        clamp();
    }

    public void fitScreen() {
        mScaleX = 1f;
        mTransX = 0f;
    }

    public boolean isFullyZoomedOut() {
        return mScaleX <= 1f && mTransX == 0f;
    }

    private void clamp() {
        mTransX = Math.min(0f, Math.max(-(mScaleX - 1f) * mContent.width(), mTransX));
    }
}
