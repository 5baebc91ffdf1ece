/*
 * On every global layout pass, moves the tracking screen's drawer indicator so that its bottom
 * sits 5 dp above the top of the visible Start button. If Start is hidden or has no visible area,
 * Stop is used instead. Button positions come in window coordinates, so the indicator's
 * window-to-parent offset is subtracted before its top and bottom are set, and its height stays
 * the same.
 */
package de.jalmetix.tracker;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import de.jalmetix.utils.CommonUtils;

class RMTrackingDrawerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RMTracking tracking;

    RMTrackingDrawerLayoutListener(final RMTracking tracking) {
    this.tracking = tracking;
}

    @Override
    public void onGlobalLayout() {
        int indicatorHeight = tracking.drawerIndicator.getBottom() - tracking.drawerIndicator.getTop();
        int offset = (int) CommonUtils.convertDpToPixel(5f);

        Rect indicatorRect = new Rect();
        tracking.drawerIndicator.getGlobalVisibleRect(indicatorRect);

        Rect buttonRect = new Rect();
        tracking.btnStart.getGlobalVisibleRect(buttonRect);
        if (buttonRect.isEmpty() || tracking.btnStart.getVisibility() != View.VISIBLE) {
            tracking.btnStop.getGlobalVisibleRect(buttonRect);
        }
        // Example: indicator parent 100 px down the window, button top at 900 px, offset 10 px
        // gives a new bottom of 790 px.
        int delta = indicatorRect.top - tracking.drawerIndicator.getTop();
        tracking.drawerIndicator.setBottom(buttonRect.top - offset - delta);
        tracking.drawerIndicator.setTop(buttonRect.top - offset - indicatorHeight - delta);
    }
}
