/*
 * Extends ScrollView so that it scrolls with touch gestures while returning false from both touch
 * hooks, which lets children and parents still receive every event.
 */
package de.jalmetix.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A PassingScrollView scrolls on touch events but never consumes them, so
 * they still reach its children and its parent.
 */
public class PassingScrollView extends ScrollView {

	private static final String TAG = PassingScrollView.class.getCanonicalName();

	public PassingScrollView(Context context) {
		super(context);
	}

	public PassingScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PassingScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PassingScrollView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// ACTION_UP is always fed to the scroll handling, so a drag in progress ends even if
		// interception was never reported.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			onTouchEvent(event);
		} else {
			// Other events reach onTouchEvent only once the base class would intercept them, that
			// is, after it has detected a drag.
			if (super.onInterceptTouchEvent(event)) {
				onTouchEvent(event);
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		return false;
	}
}
