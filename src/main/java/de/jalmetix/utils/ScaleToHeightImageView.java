/*
 * Overrides measurement only: the height given by the parent is kept, and the width is derived
 * from it.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Scales to the height of the layout, keeping the drawable's aspect ratio.
 */
public class ScaleToHeightImageView extends ImageViewFromPersistent{

	public ScaleToHeightImageView(Context context) {
		super(context);
	}
	
	public ScaleToHeightImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public ScaleToHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int width;
		if(getDrawable() != null){
			if (getDrawable().getIntrinsicHeight() > 0) {
				// Multiplies before dividing to keep integer precision: a 200×100 drawable at
				// height 50 gives width 100. With no drawable or a non-positive intrinsic height,
				// the width falls back to 4:3, so height 90 gives 120.
				width = (getDrawable().getIntrinsicWidth() * heightSize)
						/ getDrawable().getIntrinsicHeight();
			} else{
				width = (int) ((double) heightSize * (double) 4 / (double) 3);
			}
		}else{
			width = (int) ((double) heightSize * (double) 4 / (double) 3);
		}


		setMeasuredDimension(width, heightSize);
	}
}
