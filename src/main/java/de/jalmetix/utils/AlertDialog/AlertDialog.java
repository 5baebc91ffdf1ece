/*
 * Wraps a platform AlertDialog held in mDialog and forwards most dialog, window, key, touch, menu
 * and listener calls to it, so the inner dialog is the one that is shown and receives content.
 * When a view is set through setView, initialize looks up optional progress widgets and button
 * views by id inside that view. setProgress and setMax write to the ProgressBar once it exists,
 * and otherwise keep the values in fields that onCreate replays. Text updates go through a Handler
 * that merges repeated requests into one refresh. show hides the outer dialog, shows the inner one
 * and then lets CommonUtils adjust the inner window.
 */
package de.jalmetix.utils.AlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Utils;

import java.text.NumberFormat;

public class AlertDialog extends android.app.AlertDialog {

    /**
     * Target of the forwarded calls; only the constructor that takes a dialog assigns it, and the
     * cancelable constructor reaches that constructor through this(...).
     */
    private android.app.AlertDialog mDialog;
    private ProgressBar mProgress;
    private TextView mProgressNumber;
    private TextView mProgressPercent;
    /**
     * Format string given the current progress and max as two int arguments; initialize resets it
     * through initFormats.
     */
    private String mProgressNumberFormat;
    private NumberFormat mProgressPercentFormat;
    /**
     * Present only when all four progress views were found by initialize; while it is null,
     * onProgressChanged does nothing.
     */
    private Handler mViewUpdateHandler;
    /**
     * Button views looked up from the custom view by id; any of them may be null if the layout
     * lacks that id.
     */
    private View mPositiveButton, mNegativeButton, mNeutralButton;
    private View mGrpProgress;
    /**
     * Pending progress kept while mProgress is null; onCreate replays it only if it is above 0, so
     * a pending 0 is never applied.
     */
    private int mProgressVal = 0;
    private int mMax = 0;
    /**
     * Window parameters received before mDialog was assigned, for the wrapping constructor to pass
     * on.
     */
    private WindowManager.LayoutParams mWMLPs;

    protected AlertDialog(Context context) {
        super(context);
    }

    /**
     * Wraps an existing platform dialog and uses that dialog's context for the outer dialog.
     */
    protected AlertDialog(android.app.AlertDialog dialog) {
        super(dialog.getContext());
        this.mDialog = dialog;

        // mDialog is still null while super(...) runs, so any onWindowAttributesChanged call made
        // by the superclass constructor lands in mWMLPs; that field has no initializer, so the
        // value survives and is handed on here.
        if (mWMLPs != null)
            mDialog.onWindowAttributesChanged(mWMLPs);
    }

    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    protected AlertDialog(Context context, boolean cancelable,
                          OnCancelListener cancelListener) {
        // Builds a platform dialog that carries the cancel flag and listener, and then wraps it.
        this(new android.app.AlertDialog.Builder(context).setCancelable(cancelable).setOnCancelListener(cancelListener).create());
    }

    @Override
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    @Override
    public void create() {
        mDialog.create();
    }

    @Override
    public void show() {
        // Hiding the outer dialog keeps it off screen, so the wrapped dialog is the only one
        // visible.
        super.hide();
        mDialog.show();
        // Runs after show so that the wrapped dialog's window already exists when it is adjusted.
        CommonUtils.adjustDialogWindow(mDialog);
    }

    @Override
    public void hide() {
        mDialog.hide();
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public Button getButton(int whichButton) {
        return mDialog.getButton(whichButton);
    }

    @Override
    public ListView getListView() {
        return mDialog.getListView();
    }

    @Override
    public void setTitle(CharSequence title) {
        mDialog.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        mDialog.setTitle(titleId);
    }

    @Override
    public void setCustomTitle(View customTitleView) {
        mDialog.setCustomTitle(customTitleView);
    }

    @Override
    public void setMessage(CharSequence message) {
        // A layout with a tvMessage view gets its text directly; otherwise the platform message
        // area is used.
        TextView tv = mDialog.findViewById(R.id.tvMessage);
        if (tv != null)
            tv.setText(message);
        else
            mDialog.setMessage(message);
    }

    @Override
    public void setView(View view) {
        // This overload sets the view on both the outer and the wrapped dialog, while the
        // five-argument overload sets it only on the wrapped one; both then look up the progress
        // and button views.
        super.setView(view);
        mDialog.setView(view);
        initialize(view);
    }

    @Override
    public void setView(View view, int viewSpacingLeft, int viewSpacingTop,
                        int viewSpacingRight, int viewSpacingBottom) {
        mDialog.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
        initialize(view);
    }

    @Override
    public void setButton(int whichButton, CharSequence text,
                          Message msg) {
        mDialog.setButton(whichButton, text, msg);
    }

    @Override
    public void setButton(int whichButton, CharSequence text,
                          OnClickListener listener) {
        mDialog.setButton(whichButton, text, listener);
    }

    @Override
    public void setButton(CharSequence text, Message msg) {
        mDialog.setButton(text, msg);
    }

    @Override
    public void setButton2(CharSequence text, Message msg) {
        mDialog.setButton2(text, msg);
    }

    @Override
    public void setButton3(CharSequence text, Message msg) {
        mDialog.setButton3(text, msg);
    }

    @Override
    public void setButton(CharSequence text, OnClickListener listener) {
        mDialog.setButton(text, listener);
    }

    @Override
    public void setButton2(CharSequence text, OnClickListener listener) {
        mDialog.setButton2(text, listener);
    }

    @Override
    public void setButton3(CharSequence text, OnClickListener listener) {
        mDialog.setButton3(text, listener);
    }

    @Override
    public void setIcon(int resId) {
        mDialog.setIcon(resId);
    }

    @Override
    public void setIcon(Drawable icon) {
        mDialog.setIcon(icon);
    }

    @Override
    public void setIconAttribute(int attrId) {
        mDialog.setIconAttribute(attrId);
    }

    @Override
    public void setInverseBackgroundForced(boolean forceInverseBackground) {
        mDialog.setInverseBackgroundForced(forceInverseBackground);
    }

    /**
     * Called after each setView with the new view, so every view reference is replaced and any
     * format set earlier is lost; call setProgressNumberFormat after setView.
     */
    protected void initialize(View view) {
        initFormats();

        mGrpProgress = view.findViewById(R.id.grpProgress);
        mProgress = view.findViewById(R.id.progress);
        mProgressNumber = view.findViewById(R.id.progress_number);
        mProgressPercent = view.findViewById(R.id.progress_percent);

        if (mGrpProgress != null && mProgress != null && mProgressNumber != null && mProgressPercent != null) {
            // The no-argument Handler binds to the Looper of the thread that calls setView, so
            // refreshes run on that thread.
            mViewUpdateHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Reads the values back from the ProgressBar instead of from the message, so
                    // one refresh always shows the latest state.
                    super.handleMessage(msg);

                    // update progress group visibility
                    if (mGrpProgress.getVisibility() != View.VISIBLE)
                        mGrpProgress.setVisibility(View.VISIBLE);

                    // Update the number and percent
                    int progress = mProgress.getProgress();
                    int max = mProgress.getMax();
                    String s = mProgressNumberFormat;
                    mProgressNumber.setText(String.format(s, progress, max));
                    // Example: progress 30 and max 120 give "30/120" and 0.25, which the percent
                    // format renders as 25% in most locales.
                    double percent = (double) progress / (double) max;
                    SpannableString tmp = new SpannableString(mProgressPercentFormat.format(percent));
                    // Bolds the whole percent string.
                    tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mProgressPercent.setText(tmp);
                }
            };
        } else {
            // Drops the handler from an earlier view, so a view without the progress group gets no
            // refreshes.
            mViewUpdateHandler = null;
        }

        mPositiveButton = view.findViewById(R.id.btnPositive);
        mNegativeButton = view.findViewById(R.id.btnNegative);
        mNeutralButton = view.findViewById(R.id.btnNeutral);
    }

    private void initFormats() {
        // The digits are minimum field widths, not argument positions, so 3 of 7 renders as "3/ 7"
        // and 3 of 10 as "3/10".
        mProgressNumberFormat = "%1d/%2d";
        // The percent format multiplies by 100, and zero fraction digits round 0.256 to 26%.
        mProgressPercentFormat = NumberFormat.getPercentInstance();
        mProgressPercentFormat.setMaximumFractionDigits(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies values stored before the progress bar existed; if mProgress is still null, the
        // setters just store them again.
        if (mMax > 0)
            setMax(mMax);
        if (mProgressVal > 0)
            setProgress(mProgressVal);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mDialog.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return mDialog.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mDialog.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return mDialog.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public void onBackPressed() {
        mDialog.onBackPressed();
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return mDialog.onKeyShortcut(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDialog.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return mDialog.onTrackballEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mDialog.onGenericMotionEvent(event);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        // Forwards once a wrapped dialog exists; before that, only the latest params are kept.
        if (mDialog != null)
            mDialog.onWindowAttributesChanged(params);
        else
            this.mWMLPs = params;
    }

    @Override
    public void onContentChanged() {
        mDialog.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        mDialog.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        mDialog.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        mDialog.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return mDialog.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return mDialog.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mDialog.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent ev) {
        return mDialog.dispatchTrackballEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        return mDialog.dispatchGenericMotionEvent(ev);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return mDialog.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return mDialog.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return mDialog.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return mDialog.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return mDialog.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return mDialog.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        mDialog.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return mDialog.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return mDialog.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mDialog.onOptionsItemSelected(item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        mDialog.onOptionsMenuClosed(menu);

    }

    @Override
    public void openOptionsMenu() {
        mDialog.openOptionsMenu();

    }

    @Override
    public void closeOptionsMenu() {
        mDialog.closeOptionsMenu();

    }

    @Override
    public void invalidateOptionsMenu() {
        mDialog.invalidateOptionsMenu();

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        mDialog.onCreateContextMenu(menu, v, menuInfo);

    }

    @Override
    public void registerForContextMenu(View view) {
        mDialog.registerForContextMenu(view);

    }

    @Override
    public void unregisterForContextMenu(View view) {
        mDialog.unregisterForContextMenu(view);

    }

    @Override
    public void openContextMenu(View view) {
        mDialog.openContextMenu(view);

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return mDialog.onContextItemSelected(item);
    }

    @Override
    public void onContextMenuClosed(Menu menu) {
        mDialog.onContextMenuClosed(menu);

    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return mDialog.onSearchRequested(searchEvent);
    }

    @Override
    public boolean onSearchRequested() {
        return mDialog.onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return mDialog.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return mDialog.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        mDialog.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        mDialog.onActionModeFinished(mode);
    }

    @Override
    public void takeKeyEvents(boolean get) {
        mDialog.takeKeyEvents(get);
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return mDialog.getLayoutInflater();
    }

    @Override
    public void setCancelable(boolean flag) {
        mDialog.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void cancel() {
        mDialog.cancel();
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        mDialog.setOnCancelListener(listener);
    }

    @Override
    public void setCancelMessage(Message msg) {
        mDialog.setCancelMessage(msg);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }

    @Override
    public void setOnShowListener(OnShowListener listener) {
        mDialog.setOnShowListener(listener);
    }

    @Override
    public void setDismissMessage(Message msg) {
        mDialog.setDismissMessage(msg);
    }

    @Override
    public void setOnKeyListener(OnKeyListener onKeyListener) {
        mDialog.setOnKeyListener(onKeyListener);
    }

    @Override
    public Bundle onSaveInstanceState() {
        return mDialog.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mDialog.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public Window getWindow() {
        // Unlike the forwarding members, this returns the outer dialog's own window, not the
        // wrapped dialog's.
        return super.getWindow();
    }

    @Override
    public View getCurrentFocus() {
        return mDialog.getCurrentFocus();
    }

    public View findViewById(int id) {
        // Searches the wrapped dialog's views, which hold the content given through setView and
        // setContentView.
        return mDialog.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        mDialog.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        mDialog.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mDialog.setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        mDialog.addContentView(view, params);
    }

    /**
     * Once the bar exists, the value goes to it and a text refresh is queued; before that it waits
     * in mProgressVal for onCreate.
     */
    public void setProgress(int value) {
        if (mProgress != null) {
            mProgress.setProgress(value);
            onProgressChanged();
        } else {
            mProgressVal = value;
        }
    }

    /**
     * Same deferral as setProgress, with mMax as the pending store.
     */
    public void setMax(int max) {
        if (mProgress != null) {
            mProgress.setMax(max);
            onProgressChanged();
        } else {
            mMax = max;
        }
    }

    /**
     * Returns the bar's max when it exists, otherwise the pending value, which is 0 if setMax was
     * never called.
     */
    public int getMax() {
        if (mProgress != null) {
            return mProgress.getMax();
        }
        return mMax;
    }

    public void setProgressNumberFormat(String format) {
        // Takes effect at the next refresh, which is queued right away; a later setView replaces
        // it with the default.
        mProgressNumberFormat = format;
        onProgressChanged();
    }

    private void onProgressChanged() {
        // Message 0 is queued only if none is pending, so several setProgress and setMax calls
        // made before the handler runs produce a single refresh.
        if (mViewUpdateHandler != null && !mViewUpdateHandler.hasMessages(0)) {
            mViewUpdateHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Each visibility setter passes the button or group view found by the last initialize, which
     * is null before setView or when the layout lacks that id.
     */
    public void setPositiveButtonVisibility(int visibility) {
        Utils.setVisibilityWithNullCheck(mPositiveButton, visibility);
    }

    public void setNegativeButtonVisibility(int visibility) {
        Utils.setVisibilityWithNullCheck(mNegativeButton, visibility);
    }

    public void setNeutralButtonVisibility(int visibility) {
        Utils.setVisibilityWithNullCheck(mNeutralButton, visibility);
    }

    public void setGrpProgressVisibility(int visibility) {
        Utils.setVisibilityWithNullCheck(mGrpProgress, visibility);
    }
}
