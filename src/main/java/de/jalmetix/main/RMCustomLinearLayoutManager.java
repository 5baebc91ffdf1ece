package de.jalmetix.main;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class is used to smoothly scroll to a given position in the RecyclerView.
 * This is a substitute for LinearLayoutManager, as it will behave in the same way in all cases,
 * except when the smoothScrollToPosition function is called.
 * In that case, the scroll speed can be adjusted to move through the RecyclerView at a more comfortable rate.
 */
public class RMCustomLinearLayoutManager extends LinearLayoutManager {

    public RMCustomLinearLayoutManager(Context context) {
        super(context);
    }

    public RMCustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RMCustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, final RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            private static final float MILLISECONDS_PER_INCH = 150f;

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the layout manager so the direction follows its orientation and
                // reverseLayout.
                PointF pointF = RMCustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                return pointF;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                // Returns milliseconds per pixel, e.g. 150 / 480 dpi is about 0.31 ms per pixel; a
                // larger constant scrolls more slowly.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
