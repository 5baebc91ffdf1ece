/*
 * Image button whose visibility follows its enabled state, controlled by two boolean XML
 * attributes read in the constructors that take attributes. setEnabled applies them, but leaves a
 * GONE button alone.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import de.jalmetix.package_placeholder.R;

public class RMImageButton extends AppCompatImageButton {

	private boolean mVisibleWhenEnabled = true;
	private boolean mInvisibleWhenDisabled = false;

	public RMImageButton(Context context) {
		super(context);
	}

	public RMImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without the attributes, the defaults make both the enabled and the disabled state
		// VISIBLE.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.View, 0, 0);
		mVisibleWhenEnabled = array.getBoolean(R.styleable.View_visibleWhenEnabled, true);
		mInvisibleWhenDisabled = array.getBoolean(R.styleable.View_invisibleWhenDisabled, false);
		array.recycle();
	}

	public RMImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.View, defStyle, 0);
		mVisibleWhenEnabled = array.getBoolean(R.styleable.View_visibleWhenEnabled, true);
		mInvisibleWhenDisabled = array.getBoolean(R.styleable.View_invisibleWhenDisabled, false);
		array.recycle();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// GONE is kept so that toggling never reveals a hidden button. With invisibleWhenDisabled
		// true, setEnabled(false) makes the button INVISIBLE and setEnabled(true) makes it VISIBLE
		// again.
		if (getVisibility() != GONE) {
			if (enabled) {
				setVisibility(mVisibleWhenEnabled ? VISIBLE : INVISIBLE);
			} else {
				setVisibility(mInvisibleWhenDisabled ? INVISIBLE : VISIBLE);
			}
		}
	}
}
