package de.jalmetix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.jalmetix.package_placeholder.R;

public class RMPremiumButton extends RelativeLayout {
    private static String TAG = "de.jalmetix.utils.RMPremiumButton";

    final Context context;
    ImageView ivPremiumIcon;

    public RMPremiumButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMPremiumButton(Context context) {
        super(context);
        this.context = context;
    }

    public RMPremiumButton(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * onFinishInflate runs only for inflated views. A button created in code gets no icon, and
     * ivPremiumIcon stays null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // We initialize our icon
        ivPremiumIcon = new ImageView(context);

        // We load the icon
        Utils.loadImage(ivPremiumIcon, "icon_requires_pro.png");

        // We position it in the top-right corner of the button
        int iconSize = (int) context.getResources().getDimension(R.dimen.rm_15sdp);
        // The icon is a square of R.dimen.rm_15sdp pinned top-right. Added last, it is drawn above
        // the XML children.
        RelativeLayout.LayoutParams params = new LayoutParams(iconSize, iconSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // We add it to the button and update its visibility
        this.addView(ivPremiumIcon, params);
        updateIconVisibility();
    }

    /**
     * Pro status can change while the button is hidden, so both visibility hooks re-evaluate the
     * icon whenever the button becomes visible.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // When the button becomes visible, we update the icon's visibility
        if(visibility == VISIBLE)
            updateIconVisibility();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);

        // When the button becomes visible, we update the icon's visibility
        if(isVisible) {
            updateIconVisibility();
        }
    }

    public void updateIconVisibility() {
        // The icon appears only when a PRO purchase exists in this build and the user is not PRO.
        boolean visible = Config.HAS_PRO_VERSION_PURCHASE && !ScarpedApp.getInstance().isPro();

        // The icon is shown only if PRO can be purchased and the user is not PRO yet
        Utils.setVisibilityWithNullCheck(ivPremiumIcon, visible ? View.VISIBLE : View.INVISIBLE);
    }
}
