/*
 * A LinearLayout that, on every touch it receives, lets the normal handling run and then passes
 * itself to ScarpedApp.hideSoftInput.
 */
package de.jalmetix.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class HideKeyboardLinearLayout extends LinearLayout {
    public HideKeyboardLinearLayout(Context context) {
        super(context);
        initialize();
    }

    public HideKeyboardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public HideKeyboardLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HideKeyboardLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize(){

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        ScarpedApp.hideSoftInput(this);
        // Returning false leaves the touch unconsumed; after ACTION_DOWN this view gets no further
        // events of that gesture, which go back to the parent.
        return false;
    }
}
