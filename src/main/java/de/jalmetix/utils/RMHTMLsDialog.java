/*
 * Shows a full-screen dialog that pages through a series of HTML pages, one WebView per page,
 * picked by a base name that ScarpedApp turns into a page count and a URL per page. The
 * constructors set the options, onSaveInstanceState and onCreate carry them across a re-creation,
 * and onCreateDialog reads them to build an AlertDialog around the hints_dialog layout and wire
 * its close, don't-show-again, manual and next buttons. The inner HintsAdapter attaches itself to
 * the pager and fills each page. mWasOnLastPage is shared by the page listener and the next
 * button, so once the last page is reached the button closes the dialog. A known host RMActivity
 * is told when the dialog is shown and dismissed.
 */
package de.jalmetix.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMWebView;
import de.jalmetix.package_placeholder.R;

public class RMHTMLsDialog extends DialogFragment {

    /**
     * Base name of the page set, passed to ScarpedApp for the page count and URLs; a name
     * containing "map" also selects the undimmed hints background.
     */
    protected String mBasename;
    private AlertDialog mDialog;
    /**
     * True lets back presses and outside touches cancel the dialog; false makes it non-cancelable
     * in onCreateDialog.
     */
    private boolean mDismissable = true;
    /**
     * Simple mode shows the gp_bt_simple group and the checkbox; otherwise the gp_bt_complex group
     * is shown.
     */
    private boolean mSimple = true;
    /**
     * Preference key that the checkbox writes or removes; null hides the checkbox.
     */
    private String mButtonPreferenceKey = null;
    /**
     * Host that is told about show and dismiss and used for the manual link; null hides the manual
     * button.
     */
    private RMActivity mActivity;
    /**
     * Set once a page at or past the last index is selected. It is never reset, so paging back
     * still leaves the next button acting as close.
     */
    private boolean mWasOnLastPage = false;
    /**
     * When true, closing from the last page also stores SHOW_HINTS_VIEW_ON_STARTUP as false.
     */
    private boolean mStartupTips = false;

    /**
     * No-argument form for re-creation by the fragment framework; the options then come from the
     * saved state in onCreate.
     */
    public RMHTMLsDialog() {
    }

    RMHTMLsDialog(String basename) {
        mBasename = basename;
    }

    /**
     * Unlike the one-argument form, this turns simple mode off.
     */
    RMHTMLsDialog(String basename, boolean dismissable) {
        mBasename = basename;
        mDismissable = dismissable;
        mSimple = false;
    }

    RMHTMLsDialog(String basename, boolean dismissable, boolean simple) {
        mBasename = basename;
        mDismissable = dismissable;
        mSimple = simple;
    }

    RMHTMLsDialog(RMActivity activity, String basename, boolean dismissable, boolean simple, String buttonPrefenceKey, boolean startupTips) {
        mActivity = activity;
        mBasename = basename;
        mDismissable = dismissable;
        mSimple = simple;
        mButtonPreferenceKey = buttonPrefenceKey;
        mStartupTips = startupTips;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState stored. Only whether an activity existed is saved, so
        // the reference is taken again from the current host, and only when that host is an
        // RMActivity.
        if (savedInstanceState != null) {
            mBasename = savedInstanceState.getString("basename");
            mDismissable = savedInstanceState.getBoolean("dismissable", true);
            mSimple = savedInstanceState.getBoolean("simple", true);
            mButtonPreferenceKey = savedInstanceState.getString("buttonPreferenceKey");
            mStartupTips = savedInstanceState.getBoolean("startupTips");
            mWasOnLastPage = savedInstanceState.getBoolean("wasOnLastPage");
            Object host = getActivity();
            if (savedInstanceState.getBoolean("hasActivity") && host instanceof RMActivity) {
                mActivity = (RMActivity) host;
            }
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyAlertDialogTheme);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("basename", mBasename);
        outState.putBoolean("dismissable", mDismissable);
        outState.putBoolean("simple", mSimple);
        outState.putString("buttonPreferenceKey", mButtonPreferenceKey);
        outState.putBoolean("startupTips", mStartupTips);
        outState.putBoolean("wasOnLastPage", mWasOnLastPage);
        outState.putBoolean("hasActivity", mActivity != null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        // Sizing the window here, after the dialog exists, makes it fill the screen in both
        // directions. getDialog is null when the fragment is not shown as a dialog.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // create an alert dialog
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FragmentActivity context = getActivity();

        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MyAlertDialogTheme));

        // inflate the layout xml.
        final View contentView = RMLayoutInflater.from(context).inflate(R.layout.hints_dialog, null);
        builder.setView(contentView);

        final ViewPager pager = (ViewPager) contentView.findViewById(R.id.hints_dialog);

        // Each button is looked up and wired only if the inflated layout has it, so a layout may
        // leave any of them out.
        Button btClose = (Button) contentView.findViewById(R.id.bt_close);
        if (null != btClose) {
            btClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // mDialog is assigned later in this method, before the dialog can be shown and
                    // clicked.
                    mDialog.dismiss();
                }
            });
        }

        Button btDontShowAgain = (Button) contentView.findViewById(R.id.bt_dont_show_again);
        if (null != btDontShowAgain) {
            btDontShowAgain.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Switches off the hints shown at startup, whatever mStartupTips is.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SHOW_HINTS_VIEW_ON_STARTUP", false).apply();
                    mDialog.dismiss();
                }
            });
        }

        btClose = (Button) contentView.findViewById(R.id.bt_close_simple);
        if (null != btClose) {
            btClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }

        // The two button groups are mutually exclusive and follow mSimple.
        View circularMenu = contentView.findViewById(R.id.gp_bt_complex);
        if (null != circularMenu) {
            circularMenu.setVisibility(mSimple ? View.GONE : View.VISIBLE);
        }
        circularMenu = contentView.findViewById(R.id.gp_bt_simple);
        if (null != circularMenu) {
            circularMenu.setVisibility(mSimple ? View.VISIBLE : View.GONE);
        }

        Button manualButton = (Button) contentView.findViewById(R.id.manual);
        // The manual link needs an unlocked host activity. Without one the button is hidden.
        if (mActivity == null || mActivity.isLocked()) {
            Utils.setVisibilityWithNullCheck(manualButton, View.GONE);
        } else {
            Utils.setOnClickListenerWithNullCheck(manualButton, v -> QuickLinkFactory.startActivity(mActivity, QuickLinkFactory.IntentActionTips, CommonUtils.translateString("manual")));
        }

        final Button btnNext = (Button) contentView.findViewById(R.id.btnNext);

        final CirclePageIndicator pageIndicator = (CirclePageIndicator) contentView.findViewById(R.id.pageIndicator);
        // Read once here and captured by the listeners below.
        final int numberOfPages = ScarpedApp.getNumberOfPages(mBasename);
        // The dot indicator shows only when there is no next button and there is more than one
        // page. With 3 pages and a next button present it is hidden.
        if (numberOfPages == 1 || null != btnNext) {
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
        }

        // The adapter's constructor installs itself on the pager, so the instance is not kept. The
        // indicator must be bound after that.
        new HintsAdapter(context, pager);
        pageIndicator.setViewPager(pager);

        if (null != btnNext) {
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // With 4 pages, selecting position 3 (3 >= 4 - 1) sets the flag and switches
                    // the label to close. Paging back to 1 keeps close because the flag stays set.
                    if (mWasOnLastPage || (position >= numberOfPages - 1)) {
                        mWasOnLastPage = true;
                        btnNext.setText(CommonUtils.translateString("dialog_close"));
                    } else {
                        btnNext.setText(CommonUtils.translateString("dialog_next"));
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            btnNext.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Before the last page the button moves forward one page with animation, and
                    // onPageSelected then updates the label.
                    if (!mWasOnLastPage) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    } else {
                        if (mStartupTips) {
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SHOW_HINTS_VIEW_ON_STARTUP", false).apply();
                        }
                        RMHTMLsDialog.this.dismiss();
                    }
                }
            });
            // Sets the starting label. This covers a single page (0 >= 1 - 1) and a flag restored
            // from saved state.
            if (mWasOnLastPage || (pager.getCurrentItem() >= numberOfPages - 1)) {
                mWasOnLastPage = true;
                btnNext.setText(CommonUtils.translateString("dialog_close"));
            } else {
                btnNext.setText(CommonUtils.translateString("dialog_next"));
            }
        }

        // The checkbox and cancelability are applied in simple mode. Otherwise a dialog that is not
        // dismissable is made non-cancelable, and the fragment keeps its cancelability else.
        if (mSimple) {
            // make checkbox visible if needed.
            CheckBox cbDontShowAgain = (CheckBox) contentView.findViewById(R.id.checkbox_dont_show_again);
            if (null != cbDontShowAgain) {
                // The checkbox only shows when a preference key was given. Checking stores false
                // (do not show) under that key, and unchecking removes it.
                cbDontShowAgain.setVisibility(null == mButtonPreferenceKey ? View.GONE : View.VISIBLE);
                cbDontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            PreferenceKeys.putBooleanPreference(mButtonPreferenceKey, false);
                        } else {
                            PreferenceKeys.remove(mButtonPreferenceKey);
                        }
                    }
                });
            }
            // Both the fragment and the builder get the same flag.
            setCancelable(mDismissable);
            builder.setCancelable(mDismissable);
        } else if (!mDismissable) {
            setCancelable(false);
            builder.setCancelable(false);
        }
        // A page count below one dismisses the fragment, and the method still goes on to build and
        // return the dialog.
        if (ScarpedApp.getNumberOfPages(mBasename) < 1) {
            dismiss();

        }
        // create dialog
        mDialog = builder.create();
        // Below Lollipop this runs on every global layout pass. It climbs the parents while each
        // one is a FrameLayout, and the first parent of another type stops the walk.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // make the enclosing frames' backgrounds transparent
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    ViewParent p = contentView.getParent();
                    while (p instanceof FrameLayout) {
                        ((FrameLayout) p).setBackgroundColor(0);
                        p = p.getParent();
                    }
                }
            });
        }

        // notify the activity and set the dialog button text sizes
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (mActivity != null) {
                    mActivity.onDialogShown();
                }
                // The builder here adds no positive or negative button, so either lookup may
                // return null and is checked before the 15 dip size is applied.
                if (null != mDialog) {
                    Button positiveButton = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    if (null != positiveButton) {
                        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    }
                    Button negativeButton = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    if (null != negativeButton) {
                        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    }
                }
            }
        });

        // A base name containing "map" keeps the activity undimmed behind the dialog and uses the
        // hints color. Any other name, or null, gets the fullscreen dialog color.
        if ((null != mBasename) && mBasename.contains("map")) {
            Window window = mDialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backgroundHints)));
        } else {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background_dialog_fullscreen)));
        }

        return mDialog;
    }

    @Override
    public void onDestroyView() {
        // Dismisses and drops the dialog before the view is torn down, so the field no longer
        // refers to it.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pairs with onDialogShown in the show listener.
        if (mActivity != null) {
            mActivity.onDialogDismissed();
        }
    }

    /**
     * Pager adapter with one page per HTML page. It reads the enclosing fragment's mBasename on
     * each call, so the count and URLs follow its current value.
     */
    protected class HintsAdapter extends PagerAdapter {

        private ViewPager mViewPager;
        private Activity mContext;

        // Set Adapter to ViewPager
        public HintsAdapter(FragmentActivity activity, ViewPager pager) {
            mContext = activity;
            mViewPager = pager;
            pager.setAdapter(this);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own root view.
            return view == ((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflate the page layout
            // Set the text view text.
            View view = RMLayoutInflater.from(container.getContext()).inflate(R.layout.hints_dialog_fragment, container, false);
            container.addView(view);
            TextView text = (TextView) view.findViewById(R.id.hint_text);
            // hint_text shows the page index in white, for example "0" on the first page.
            text.setText(Integer.valueOf(position).toString());
            text.setTextColor(mContext.getResources().getColor(android.R.color.white));

            WebView webView = (WebView) view.findViewById(R.id.webView);
            webView.setWebViewClient(new RMWebView.RMWebViewClient(mContext, false));
            webView.getSettings().setLoadWithOverviewMode(true);
            // A wide viewport together with overview mode fits the page width to the screen.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setAllowFileAccess(true);
            String path = ScarpedApp.getHTMLPage(mBasename, position);
            webView.getSettings().setDomStorageEnabled(true);
            webView.loadUrl(path);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);

            // Gestures
            webView.getSettings().setBuiltInZoomControls(true);
            // Pinch zoom stays on through the built-in controls, while the on-screen zoom buttons
            // are hidden on Honeycomb and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.getSettings().setDisplayZoomControls(false);
            }

            // set text zoom level from resources
            webView.getSettings().setTextZoom(Math.round(PreferenceKeys.getFloatFromResources(R.dimen.text_zoom_scale) * 100));
            webView.setBackgroundColor(ScarpedApp.getInstance().getResources().getColor(android.R.color.transparent));
            return view;
        }

        @Override
        public int getCount() {
            // Read on each call, so it agrees with the count captured in onCreateDialog only while
            // mBasename is unchanged.
            return ScarpedApp.getNumberOfPages(mBasename);
        }

    }

}
