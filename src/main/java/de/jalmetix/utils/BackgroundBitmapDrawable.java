package de.jalmetix.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

/**
 * Extends the BitmapDrawable class to fill this view with a background as 'fit center' does not ensure the whole view is filled. As
 * it is used for backgrounds, its minimum size is always 0.
 */
public class BackgroundBitmapDrawable extends BitmapDrawable {
	/**
	 * Maps bitmap pixels to view pixels; it stays the identity until the first bounds change.
	 */
	private Matrix mMatrix = new Matrix();
	private int moldHeight;
	private int moldWidth;

	public BackgroundBitmapDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		// only scale if the height increased or the width changed
		if (bounds.height() > moldHeight || bounds.width() != moldWidth) {
			moldHeight = bounds.height();
			moldWidth = bounds.width();

			// get bmp for size
			Bitmap bmp = getBitmap();
			RectF bmpRect = new RectF(0, 0, bmp.getWidth(), bmp.getHeight());

			final float dwidth = bmpRect.width();
			final float dheight = bmpRect.height();

			final int boundsw = bounds.width();
			final int boundsh = bounds.height();

			float scale;
			float dx = 0;
			float dy = 0;

			// A zero-sized bitmap would divide by zero, so it is drawn unscaled.
			if (dwidth == 0 || dheight == 0) {
				scale = 1.0f;
			} else {
				// The larger ratio makes the bitmap cover both sides, with the overflow centred.
				// For a 100x50 bitmap in 200x200, scale is 4, giving 400x200 with dx -100 and dy
				// 0.
				scale = Math.max((float) boundsw / (float) dwidth, (float) boundsh / (float) dheight);
				dx = (boundsw - dwidth * scale) * 0.5f;
				dy = (boundsh - dheight * scale) * 0.5f;
			}

			mMatrix.setScale(scale, scale);
			mMatrix.postTranslate(dx, dy);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		Bitmap bmp = getBitmap();
		canvas.drawBitmap(bmp, mMatrix, null);
	}

	@Override
	public int getMinimumWidth() {
		return 0;
	}

	@Override
	public int getMinimumHeight() {
		return 0;
	}
} // BackgroundBitmapDrawable
