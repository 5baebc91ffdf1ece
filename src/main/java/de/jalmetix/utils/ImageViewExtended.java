/*
 * An ImageView that scales its drawable to cover the whole content area and shows a chosen part of
 * it. The image matrix is rebuilt on each size change and after each bitmap or resource is set.
 * setOffset only stores the fractions for the next rebuild, 0 showing the left or top edge and 1
 * the right or bottom edge.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @file ImageViewExtended.java
 *
 * Offset can be set normalized in percent via setOffset(wp,hp) whereas wp=[0, 1], hp=[0, 1]
 */
public class ImageViewExtended extends ImageView {
    float mWidthPercent = 0;
    float mHeightPercent = 0;

    public ImageViewExtended(Context context) {
        super(context);
        setup();
    }

    public ImageViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ImageViewExtended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public void setOffset(float wp, float hp) {
        mWidthPercent = wp;
        mHeightPercent = hp;
    }

    /**
     * MATRIX scale type makes the view draw with the matrix built in onSizeChanged.
     */
    private void setup() {
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Matrix matrix = getImageMatrix();
        float scale;
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int drawableWidth = 0, drawableHeight = 0;
        if(getDrawable() != null) {
            drawableWidth = getDrawable().getIntrinsicWidth();
            drawableHeight = getDrawable().getIntrinsicHeight();
        }
        // Cross-multiplied aspect test: a drawable relatively wider than the view is scaled to the
        // view height, otherwise to its width, so the image covers the view and the overflow is
        // cut.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = (float) viewHeight / (float) drawableHeight;
        } else {
            scale = (float) viewWidth / (float) drawableWidth;
        }

        // Visible window in drawable pixels. Example: drawable 200x100, view 100x100 gives scale 1
        // and a 100x100 window; offset 0.5 puts it at dx 50, dy 0.
        float cutAreaWidth = viewWidth / scale;
        float cutAreaHeight = viewHeight / scale;

        float dx = mWidthPercent * (drawableWidth - cutAreaWidth);
        float dy = mHeightPercent * (drawableHeight - cutAreaHeight);

        // FILL maps the window exactly onto the padded content area.
        matrix.setRectToRect(new RectF(dx, dy, dx + cutAreaWidth, dy + cutAreaHeight), new RectF(0, 0, viewWidth, viewHeight),Matrix.ScaleToFit.FILL);

        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Reapplies the matrix for the new drawable, passing the current size as both new and old.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }
}
