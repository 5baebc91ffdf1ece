// Stand-in for fenchtose's Tooltip (com.fenchtose:tooltip, not served): shows a content view in a
// parent ViewGroup next to an anchor view, with a triangular tip pointing at the anchor.
package com.fenchtose.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class Tooltip extends ViewGroup {

    /** Where the content goes relative to the anchor (the int passed to Builder.anchor). */
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    /** The tip: width and height in px and its colour. */
    public static class Tip {
        final int width, height, color;

        public Tip(int width, int height, int color) {
            this.width = width;
            this.height = height;
            this.color = color;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int position = TOP;
        private View content;
        private ViewGroup parent;
        private boolean cancelable;
        private Tip tip;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View anchor, int position) {
            this.anchor = anchor;
            this.position = position;
            return this;
        }

        public Builder content(View content) {
            this.content = content;
            return this;
        }

        public Builder into(ViewGroup parent) {
            this.parent = parent;
            return this;
        }

        /** A cancelable tooltip is dismissed by a touch outside its content. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder withTip(Tip tip) {
            this.tip = tip;
            return this;
        }

        /** Adds the tooltip to the parent and returns it. */
        public Tooltip show() {
            Tooltip tooltip = new Tooltip(context, this);
            parent.addView(tooltip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return tooltip;
        }
    }

    private final Builder b;
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTipPath = new Path();

    private Tooltip(Context context, Builder builder) {
        super(context);
        b = builder;
        setWillNotDraw(false);
        if (b.content.getParent() instanceof ViewGroup) ((ViewGroup) b.content.getParent()).removeView(b.content);
        addView(b.content);
        if (b.tip != null) mTipPaint.setColor(b.tip.color);
    }

    /** Removes the tooltip from its parent. */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        int tip = b.tip == null ? 0 : b.tip.height;
        boolean vertical = b.position == TOP || b.position == BOTTOM;
        // above or below its anchor the content spans the width; beside it, it fits the space left
        b.content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - (vertical ? 0 : tip)), vertical ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(Math.max(0, h - (vertical ? tip : 0)), MeasureSpec.AT_MOST));
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        int[] me = new int[2], at = new int[2];
        getLocationInWindow(me);
        b.anchor.getLocationInWindow(at);
        // anchor bounds in this view's coordinates
        int aL = at[0] - me[0], aT = at[1] - me[1], aR = aL + b.anchor.getWidth(), aB = aT + b.anchor.getHeight();
        int cw = b.content.getMeasuredWidth(), ch = b.content.getMeasuredHeight();
        int tip = b.tip == null ? 0 : b.tip.height, halfTip = b.tip == null ? 0 : b.tip.width / 2;
        int cx = (aL + aR) / 2, cy = (aT + aB) / 2;
        int x, y;
        mTipPath.reset();
        if (b.position == TOP || b.position == BOTTOM) {
            x = clamp(cx - cw / 2, 0, getWidth() - cw);
            y = b.position == TOP ? aT - tip - ch : aB + tip;
            int base = b.position == TOP ? y + ch : y;
            mTipPath.moveTo(cx - halfTip, base);
            mTipPath.lineTo(cx + halfTip, base);
            mTipPath.lineTo(cx, b.position == TOP ? aT : aB);
        } else {
            y = clamp(cy - ch / 2, 0, getHeight() - ch);
            x = b.position == LEFT ? aL - tip - cw : aR + tip;
            int base = b.position == LEFT ? x + cw : x;
            mTipPath.moveTo(base, cy - halfTip);
            mTipPath.lineTo(base, cy + halfTip);
            mTipPath.lineTo(b.position == LEFT ? aL : aR, cy);
        }
        mTipPath.close();
        b.content.layout(x, y, x + cw, y + ch);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(v, Math.max(min, max)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (b.tip != null) canvas.drawPath(mTipPath, mTipPaint);
    }

    /** Touches on the content stay there; outside it a cancelable tooltip closes, else they pass through. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View c = b.content;
        boolean outside = event.getX() < c.getLeft() || event.getX() > c.getRight() || event.getY() < c.getTop() || event.getY() > c.getBottom();
        if (!outside) return true;
        if (b.cancelable && event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
            return true;
        }
        return false;
    }
}
