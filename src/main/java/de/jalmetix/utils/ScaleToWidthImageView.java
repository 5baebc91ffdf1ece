/*
 * Sizes an image view to the available width, capped by its own max width, and derives the height
 * from the drawable's aspect ratio. Every image setter requests a new layout so the height is
 * recomputed for the new drawable, and FIT_XY then stretches the image to that box.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

public class ScaleToWidthImageView extends ImageViewFromPersistent {

	/**
	 * Kept here; until setMaxWidth is called, getMaxWidth reports Integer.MAX_VALUE, so the
	 * measured width is simply the spec width.
	 */
	private int maxWidth;
	private boolean maxWidthSet;
	
	public ScaleToWidthImageView(Context context) {
		super(context);
		this.setScaleType(ScaleType.FIT_XY);
	}
	
	public ScaleToWidthImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setScaleType(ScaleType.FIT_XY);
	}

	public ScaleToWidthImageView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setScaleType(ScaleType.FIT_XY);
	}
	
	@Override
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
		this.maxWidthSet = true;
	}
	
	@Override
	public int getMaxWidth() {
		return maxWidthSet ? maxWidth : Integer.MAX_VALUE;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width  = Math.min(getMaxWidth(), MeasureSpec.getSize(widthMeasureSpec));
		// A spec width of 400 with an 800×600 drawable gives height 300. With no drawable or a
		// non-positive intrinsic width, the height is 3/4 of the width, here also 300.
		int height = (getDrawable()!=null && getDrawable().getIntrinsicWidth()>0) ? getDrawable().getIntrinsicHeight() * width / getDrawable().getIntrinsicWidth() : (int)((double)width * (double)3 / (double)4);

		setMeasuredDimension(width, height);
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		requestLayout();
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		requestLayout();
	}
	
	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		requestLayout();
	}
	
	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		requestLayout();
	}
}
