// Stand-in for etiennelawlor's TouchImageView (not served): an ImageView the user zooms with two
// fingers or a double tap and pans with one finger while zoomed.
package com.etiennelawlor.imagegallery.library.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zoom and pan here come only from pinch, double tap and one-finger drag, each of which rebuilds a
 * MATRIX image matrix at once; unlike the library's TouchImageView, a fling does not keep the
 * image gliding after the finger lifts.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;
    private float mZoom = 1f;
    private float mFocusX = 0.5f, mFocusY = 0.5f;   // image point (0..1) shown at the view centre
    private ScaleType mBaseScaleType = ScaleType.FIT_CENTER;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mZoom = Math.max(1f, Math.min(MAX_ZOOM, mZoom * detector.getScaleFactor()));
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mZoom = mZoom > 1f ? 1f : MAX_ZOOM / 2;
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                RectF shown = baseRect();
                if (mZoom <= 1f || shown.isEmpty()) return false;
                mFocusX += dx / (shown.width() * mZoom);
                mFocusY += dy / (shown.height() * mZoom);
                applyMatrix();
                return true;
            }
        });
    }

    /** Zooms to scale (1 = whole image) around the image point (focusX, focusY), both 0..1. */
    public void setZoom(float scale, float focusX, float focusY, ScaleType scaleType) {
        if (scaleType != null && scaleType != ScaleType.MATRIX) mBaseScaleType = scaleType;
        mZoom = Math.max(1f, Math.min(MAX_ZOOM, scale));
        mFocusX = focusX;
        mFocusY = focusY;
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // while zoomed the pager must not take the drag
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(mZoom > 1f);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    /** Where the whole image lies at zoom 1 (fit inside the view, centred). */
    private RectF baseRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) return new RectF();
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        if (mBaseScaleType == ScaleType.CENTER_CROP)
            fit = Math.max((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        float w = d.getIntrinsicWidth() * fit, h = d.getIntrinsicHeight() * fit;
        return new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        RectF base = baseRect();
        if (d == null || base.isEmpty()) return;
        float w = base.width() * mZoom, h = base.height() * mZoom;
        // keep the focus point inside the range that leaves no empty border
        float hx = Math.min(0.5f, getWidth() / (2 * w)), hy = Math.min(0.5f, getHeight() / (2 * h));
        mFocusX = Math.max(hx, Math.min(1 - hx, mFocusX));
        mFocusY = Math.max(hy, Math.min(1 - hy, mFocusY));
        Matrix m = new Matrix();
        m.postScale(w / d.getIntrinsicWidth(), h / d.getIntrinsicHeight());
        m.postTranslate(getWidth() / 2f - mFocusX * w, getHeight() / 2f - mFocusY * h);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }
}
