package de.jalmetix.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A layout that shows or hides its content by growing and shrinking in height. It starts
 * collapsed. The change is animated over getDuration() milliseconds unless the caller asks for no
 * animation.
 */
public class RMExpandableLayout extends FrameLayout {

    public interface OnExpansionUpdateListener {
        /**
         * @param expansionFraction from 0 (collapsed) to 1 (expanded)
         */
        void onExpansionUpdate(float expansionFraction);
    }

    private static final int DURATION = 300;

    /**
     * Share of the content's size that is shown, from 0 to 1.
     */
    private float expansion;
    /**
     * The state the layout has or is animating to.
     */
    private boolean expanded;

    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public RMExpandableLayout(Context context) {
        this(context, null);
    }

    public RMExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The content is measured at full height; the layout itself takes only the expanded
        // share of it, and the part below is clipped.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    public int getDuration() {
        return DURATION;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        setExpanded(!expanded, true);
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void setExpanded(boolean expand, boolean animate) {
        float target = expand ? 1 : 0;
        if (expand == expanded && (animator != null || expansion == target)) {
            // already there or on the way
            return;
        }
        expanded = expand;

        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate) {
            animateExpansion(target);
        } else {
            setExpansion(target);
        }
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void animateExpansion(float target) {
        // Starting from the current share keeps a reversed animation smooth and its speed the
        // same: half the way takes half the duration.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(Math.round(Math.abs(target - expansion) * DURATION));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    animator = null;
                }
            }
        });
        animator.start();
    }

    private void setExpansion(float newExpansion) {
        if (expansion == newExpansion) {
            return;
        }
        expansion = newExpansion;
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion);
        }
    }
}
