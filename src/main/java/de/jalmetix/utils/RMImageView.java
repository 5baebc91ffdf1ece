/*
 * Plain ImageView with the same enabled-to-visibility rule as RMImageButton, driven by the same
 * two XML attributes.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import de.jalmetix.package_placeholder.R;

public class RMImageView extends ImageView {
	
	private boolean mVisibleWhenEnabled = true;
	private boolean mInvisibleWhenDisabled = false;
	
	public RMImageView(Context context) {
		super(context);
	}

	public RMImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.View, 0, 0);
		mVisibleWhenEnabled = array.getBoolean(R.styleable.View_visibleWhenEnabled, true);
		mInvisibleWhenDisabled = array.getBoolean(R.styleable.View_invisibleWhenDisabled, false);
		array.recycle();
	}

	public RMImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// defStyle is passed as the default style attribute, so values from a themed style also
		// feed the two flags.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.View, defStyle, 0);
		mVisibleWhenEnabled = array.getBoolean(R.styleable.View_visibleWhenEnabled, true);
		mInvisibleWhenDisabled = array.getBoolean(R.styleable.View_invisibleWhenDisabled, false);
		array.recycle();
	}


	@Override
	public void setEnabled(boolean enabled) {
	    super.setEnabled(enabled);
	    // A GONE view stays GONE. Otherwise enabled chooses between VISIBLE and INVISIBLE
	    // according to the two flags.
	    if (getVisibility() != GONE) {
			if (enabled) {
				setVisibility(mVisibleWhenEnabled ? VISIBLE : INVISIBLE);
			} else {
				setVisibility(mInvisibleWhenDisabled ? INVISIBLE : VISIBLE);
			}
		}
	}
}
