/*
 * Builds a custom-styled alert dialog by inflating a frame layout and filling its title, message,
 * content, item list and three buttons directly, with the platform dialog created once at
 * construction and wrapped in mDialog. Each setter writes into the views and also records its
 * argument in a field, so recreateBuilder can rebuild an equal builder for another context. show()
 * installs show and dismiss listeners that notify the foreground RMActivity. If the window token
 * is rejected, show() puts the builder in a static queue. checkForDialogsNotShownYet later drains
 * that queue, recreating each builder and scheduling its show() on the main thread.
 */
package de.jalmetix.utils.AlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.Queue;

public class Builder extends android.app.AlertDialog.Builder
{

	/**
	 * Used only for the log line written when show() fails.
	 */
	private static final String TAG = Builder.class.getName();

	private TextView mTitle;
	private TextView mMessage;
	private TextView mPositiveButton;
	private TextView mNeutralButton;
	private TextView mNegativeButton;
	private ListView mLVItems;

	private ViewGroup mFrameContentNoScroll;
	private ViewGroup mFrameContent;
	private ViewGroup mSVGButtons;
	private ViewGroup mVGButtons;
	private View      mRoot;

	/**
	 * Created in inflateDialogView from super.create(). Every setter, button handler and item
	 * handler acts on this one instance, and both create() and show() return it.
	 */
	private AlertDialog   mDialog;
	private CharSequence[] mItems;
	/**
	 * -1 means "not given"; recreateBuilder uses these two ids to pick which constructor to call.
	 */
	private int           themeResId         = -1;
	private int           layoutResId        = -1;
	private CharSequence  title              = null;
	private CharSequence  message            = null;
	/**
	 * Three states: -1 means setCancelable was never called, 0 means false, 1 means true, so
	 * recreateBuilder copies only an explicit choice.
	 */
	private int           cancelable         = -1;
	/**
	 * This and the following text and listener fields exist so recreateBuilder can replay the
	 * configuration; the view fields hold the live widgets.
	 */
	private CharSequence  positiveButtonText = null;
	private View.OnClickListener positiveButtonListener = null;
	private CharSequence  neutralButtonText  = null;
	private View.OnClickListener neutralButtonListener  = null;
	private CharSequence  negativeButtonText = null;
	private View.OnClickListener negativeButtonListener = null;
	private DialogInterface.OnCancelListener onCancelListener       = null;
	private DialogInterface.OnDismissListener onDismissListener      = null;
	/**
	 * Read when a click happens, not when a handler is built, so changing it later also affects
	 * buttons and items that are already set.
	 */
	private boolean       dismissOnClick     = true;


	public Builder()
	{
		// Takes the current foreground activity as the context.
		this(RMActivity.getForegroundActivity());
	}


	public Builder(Context context)
	{
		this(context, R.style.MyAlertDialogTheme);
	}


	public Builder(Context context, int themeResId)
	{
		// Delegates with the default frame layout; the four-argument constructor already stores
		// themeResId.
		this(context, themeResId, R.layout.rm_dialog_frame);
		this.themeResId = themeResId;
	}

	public Builder(Context context, int themeResId, int dialogFrameResId) {
		// super must run first, because inflateDialogView calls super.create(), which uses the
		// theme passed here.
		super(context, themeResId);

		inflateDialogView(context, dialogFrameResId);
		this.themeResId = themeResId;
		this.layoutResId = dialogFrameResId;
	}


	/**
	 * mSVGButtons is looked up inside mVGButtons, so the layout must nest svgButtons within
	 * vgButtons. The dialog is created here, before any setter runs, and later setters change
	 * views that already belong to it.
	 */
	protected void inflateDialogView(Context context, int dialogFrameResId) {
		View layout = RMLayoutInflater.from(context).inflate(dialogFrameResId, null);
		mRoot = layout.findViewById(R.id.rm_dialog_root);

		mTitle = (TextView)layout.findViewById(R.id.tvTitle);
		mMessage = (TextView)layout.findViewById(R.id.tvMessage);
		mPositiveButton = (TextView)layout.findViewById(R.id.btnPositive);
		mNeutralButton = (TextView)layout.findViewById(R.id.btnNeutral);
		mNegativeButton = (TextView)layout.findViewById(R.id.btnNegative);
		mVGButtons = (ViewGroup) layout.findViewById(R.id.vgButtons);
		mSVGButtons = (ViewGroup)mVGButtons.findViewById(R.id.svgButtons);
		mFrameContent = (ViewGroup)layout.findViewById(R.id.frameContent);
		mFrameContentNoScroll = (ViewGroup)layout.findViewById(R.id.frameContentNoScroll);
		mLVItems = (ListView)layout.findViewById(R.id.lvItems);

		mDialog = new AlertDialog(super.create());

		View scrollView = layout.findViewById(R.id.scrollView);
		if (scrollView != null) {
			View llScrollView = scrollView.findViewById(R.id.llScrollView);

			if (llScrollView != null) {
				// On every layout pass, caps the scroll view's height at the content height, up to
				// a maximum of 406 dp converted to pixels. For example, with a cap of 1000 px, 300
				// px of content gives 300, and 1500 px of content gives 1000. The inequality check
				// keeps the listener from requesting a new layout on each pass when nothing
				// changed.
				llScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout()
					{
						android.view.ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
						int height = (int)Math.min(llScrollView.getHeight(), CommonUtils.convertDpToPixel(406));
						if (lp.height != height) {
							lp.height = height;
							scrollView.setLayoutParams(lp);
						}
					}
				});
			}
		}

		mDialog.setView(layout);
	}

	@Override
	public Builder setCancelable(boolean cancelable)
	{
		// Applied to the existing dialog immediately and also recorded for recreateBuilder.
		mDialog.setCancelable(cancelable);
		this.cancelable = cancelable ? 1 : 0;
		return this;
	}
    
    /**
     *  Show an editText as the dialogs view.
     * @param hint: the hint to set for the editText
     * @return	The created editText object so you can get its content at the positive button callback.
     */
    public EditText addEditText(String hint)
    {    	
    	// Inflated without attaching to a parent, so setView can add it to the content frame.
    	View v = RMLayoutInflater.from(getContext()).inflate(R.layout.rm_dialog_edittext, null, false);
    	    	
    	EditText et = (EditText) v.findViewById(R.id.edittext);
    	et.setHint(hint); 
    	et.setFocusable(true);
    	et.setFocusableInTouchMode(true);
    	et.setClickable(true);
    	et.setCursorVisible(true);
    	et.setSelectAllOnFocus(true);
    	
    	// Replaces any content view set earlier.
    	setView(v);
    	
    	return et;
    }
	

	@Override
	public Builder setView(View view)
	{
		// Both frames are cleared, so only one content view exists at a time. Only the scrolling
		// frame is made visible here.
		mFrameContent.removeAllViews();
		mFrameContentNoScroll.removeAllViews();
		mFrameContent.addView(view);
		mFrameContent.setVisibility(View.VISIBLE);
        return this;
	}

	public Builder setViewNoScroll(View view) {
		// Leaves the visibility of both frames unchanged, so this content shows only if the layout
		// already makes the no-scroll frame visible.
		mFrameContent.removeAllViews();
		mFrameContentNoScroll.removeAllViews();
		mFrameContentNoScroll.addView(view);
		return this;
	}

	@Override
	public Builder setTitle(CharSequence title)
	{
		mTitle.setText(title);
		mTitle.setVisibility(View.VISIBLE);
		this.title = title;
		return this;
	}


	@Override
	public android.app.AlertDialog.Builder setMessage(int messageId)
	{
		mMessage.setText(messageId);
		// Reads back the resolved text, so message holds a CharSequence that recreateBuilder can
		// pass to setMessage.
		message = mMessage.getText();
		mMessage.setVisibility(View.VISIBLE);
		return this;
	}


	@Override
	public Builder setMessage(CharSequence message)
	{
		mMessage.setText(message);
		this.message = message;
		mMessage.setVisibility(View.VISIBLE);
		return this;
	}

	public Builder setAutoLinkMaskInMessage(int mask) {
		mMessage.setAutoLinkMask(mask);
		// Links found by the mask are drawn in the highlighted_text color.
		mMessage.setLinkTextColor(getContext().getResources().getColor(R.color.highlighted_text));
		return this;
	}

	public Builder setCapitalizationInMessage(boolean allCaps) {
		mMessage.setAllCaps(allCaps);
		return this;
	}

	/**
	 * Moves positive and negative out of the row into the stacked group that holds the neutral
	 * button, sized like it. The empty row stays hidden even when buttons are set later.
	 */
	public Builder setVerticalButtonLayout() {
		// Both moved buttons reuse the neutral button's layout params, so they get the same size
		// as it.
		android.view.ViewGroup.LayoutParams lp = mNeutralButton.getLayoutParams();
		// Removing every child from the row detaches the positive and negative buttons, because a
		// view can only be added to a new parent after leaving its old one. They are appended
		// after the existing children of mVGButtons, positive first.
		mSVGButtons.removeAllViews();
		mVGButtons.addView(mPositiveButton, lp);
		mVGButtons.addView(mNegativeButton, lp);

		mSVGButtons.setVisibility(View.GONE);

		return this;
	}

	protected void adjustButtonVisibility(View vButton)
	{
		// Acts only the first time a button is shown, so setting the same button again does no
		// work. The loop reuses vButton as its cursor.
		if (vButton.getVisibility() != View.VISIBLE)
		{
			vButton.setVisibility(View.VISIBLE);

			// show the button row as soon as one of its buttons is visible
			for (int i=0; i < mSVGButtons.getChildCount(); i++) {
				vButton = mSVGButtons.getChildAt(i);
				if (vButton.getVisibility() == View.VISIBLE) {
					mSVGButtons.setVisibility(View.VISIBLE);
				}
			}
			mVGButtons.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public android.app.AlertDialog.Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener)
	{
		// The DialogInterface overloads wrap the listener: when dismissOnClick is set, the dialog
		// is dismissed first, then the listener gets mDialog and BUTTON_POSITIVE. A null listener
		// is allowed, in which case the button only dismisses.
		return setPositiveButton(textId, new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (dismissOnClick) mDialog.dismiss();
				if (listener != null) listener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
			}});
	}


	@Override
	public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener)
	{
		return setPositiveButton(text, new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (dismissOnClick) mDialog.dismiss();
				if (listener != null) listener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
			}});
	}


	/**
	 * The View.OnClickListener overloads do the actual work: show the button, set its text and
	 * handler, and remember both. The resource-id version reads the resolved text back from the
	 * view.
	 */
	protected Builder setPositiveButton(int textId, View.OnClickListener listener)
	{
		adjustButtonVisibility(mPositiveButton);
		mPositiveButton.setText(textId);
		mPositiveButton.setOnClickListener(listener);
		positiveButtonText = mPositiveButton.getText();
		positiveButtonListener = listener;

		return this;
	}


	protected Builder setPositiveButton(CharSequence text, View.OnClickListener listener)
	{
		adjustButtonVisibility(mPositiveButton);
		mPositiveButton.setText(text);
		mPositiveButton.setOnClickListener(listener);
		positiveButtonText = text;
		positiveButtonListener = listener;

		return this;
	}


	@Override
	public android.app.AlertDialog.Builder setNeutralButton(int textId, final DialogInterface.OnClickListener listener)
	{
		// Same wrapping as the positive button, reporting BUTTON_NEUTRAL.
		return setNeutralButton(textId, new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (dismissOnClick) mDialog.dismiss();
				if (listener != null) listener.onClick(mDialog, DialogInterface.BUTTON_NEUTRAL);
			}});
	}


	@Override
	public Builder setNeutralButton(CharSequence text, final DialogInterface.OnClickListener listener)
	{
		return setNeutralButton(text, new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (dismissOnClick) mDialog.dismiss();
				if (listener != null) listener.onClick(mDialog, DialogInterface.BUTTON_NEUTRAL);
			}});
	}


	protected Builder setNeutralButton(int textId, View.OnClickListener listener)
	{
		adjustButtonVisibility(mNeutralButton);
		mNeutralButton.setText(textId);
		mNeutralButton.setOnClickListener(listener);

		neutralButtonText = mNeutralButton.getText();
		neutralButtonListener = listener;

		return this;
	}

	protected Builder setNeutralButton(CharSequence text, View.OnClickListener listener)
	{
		adjustButtonVisibility(mNeutralButton);
		mNeutralButton.setText(text);
		mNeutralButton.setOnClickListener(listener);

		neutralButtonText = text;
		neutralButtonListener = listener;

		return this;
	}


	@Override
	public android.app.AlertDialog.Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener)
	{
		// Same wrapping as the positive button, reporting BUTTON_NEGATIVE.
		return setNegativeButton(textId, new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (dismissOnClick) mDialog.dismiss();
				if (listener != null) listener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
			}});
	}


	@Override
	public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener)
	{
		return setNegativeButton(text, new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (dismissOnClick) mDialog.dismiss();
				if (listener != null) listener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
			}});
	}


	protected Builder setNegativeButton(int textId, View.OnClickListener listener)
	{
		adjustButtonVisibility(mNegativeButton);
		mNegativeButton.setText(textId);
		mNegativeButton.setOnClickListener(listener);

		negativeButtonText = mNegativeButton.getText();
		negativeButtonListener = listener;

		return this;
	}


	protected Builder setNegativeButton(CharSequence text, View.OnClickListener listener)
	{
		adjustButtonVisibility(mNegativeButton);
		mNegativeButton.setText(text);
		mNegativeButton.setOnClickListener(listener);

		negativeButtonText = text;
		negativeButtonListener = listener;

		return this;
	}


	public View getRootView()
	{
		// Returns the view with id rm_dialog_root from the inflated frame.
		return mRoot;
	}


	@Override
	public AlertDialog create()
	{
		// Does not call super.create() again. It returns the dialog built in the constructor after
		// installing the listeners and registering the dialog with the context.
		setupOnShowAndOnDimissListeners();

		addDialog(false);

		return mDialog;
	}

	/**
	 * Uses reflection to find a public method addDialog(WeakReference) on the context's runtime
	 * class and call it. A weak reference does not keep the dialog reachable on its own. If the
	 * method is missing or the call fails, the stack trace is printed, and when adjustWindow is
	 * true CommonUtils.adjustDialogWindow is applied instead.
	 */
	private void addDialog(boolean adjustWindow) {
		try
		{
			getContext().getClass().getMethod("addDialog", WeakReference.class).invoke(getContext(), new WeakReference<AlertDialog>(mDialog));
		}
		catch (NoSuchMethodException e)
		{
			e.printStackTrace();
            if (adjustWindow) {
                CommonUtils.adjustDialogWindow(mDialog);
            }
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
            if (adjustWindow) {
                CommonUtils.adjustDialogWindow(mDialog);
            }
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
            if (adjustWindow) {
                CommonUtils.adjustDialogWindow(mDialog);
            }
		}
	}

	@Override
	public AlertDialog show()
	{
		try {
			// The listeners must be installed before show() so that onShow fires for this showing.
			setupOnShowAndOnDimissListeners();

			mDialog.show();

			addDialog(true);
		} catch (WindowManager.BadTokenException bte) {
			Log.e(TAG, "Could not show dialog '" + mTitle.getText() + "' -- dialog has been added to the queue. This is probably caused by a foreground service trying to show the dialog, while the app itself is not running anymore. ("
					+ bte.getMessage() + ")");
			// Queues this builder rather than the dialog. mDialog is still returned below even
			// though it was not shown.
			showDialogOnNextActivity();
		}
		return mDialog;
	}

	public void showDialogOnNextActivity() {
		// The queue is drained by checkForDialogsNotShownYet.
		dialogsNotShownYet.add(this);
	}


	private void setupOnShowAndOnDimissListeners() {
		/**
		 * Do something in RMActivity after the dialog is shown or dismissed
		 */
		mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				RMActivity foregroundActivity = RMActivity.getForegroundActivity();
				if (foregroundActivity != null) {
					foregroundActivity.onDialogShown();
				}
			}
		});

		// Replaces any dismiss listener on mDialog. The listener stored by setOnDismissListener is
		// called here first, then the foreground activity is told.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (onDismissListener != null) {
					onDismissListener.onDismiss(dialog);
				}

				RMActivity foregroundActivity = RMActivity.getForegroundActivity();
				if (foregroundActivity != null) {
					foregroundActivity.onDialogDismissed();
				}

			}
		});
	}

	@Override
	public Builder setItems(CharSequence[] items, final DialogInterface.OnClickListener listener)
	{
		mItems = items;
		// Each row uses the list_item_dialog layout.
		mLVItems.setAdapter(new ArrayAdapter<CharSequence>(getContext(), R.layout.list_item_dialog, mItems));
		mLVItems.setVisibility(View.VISIBLE);
		mLVItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id)
			{
				// The dialog is dismissed before the callback runs, and which is the clicked row's
				// position. listener is called without a null check, so it must not be null.
				if (dismissOnClick) mDialog.dismiss();
				listener.onClick(mDialog, which);
			}});
		return this;
	}


	@Override
	public Builder setOnCancelListener(final DialogInterface.OnCancelListener onCancel)
	{
		// A cancel is followed by a dismiss, whose listener tells the foreground activity.
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog)
			{
				onCancel.onCancel(dialog);
			}
		});
		// Recorded so that recreateBuilder can attach the same callback.
		onCancelListener = onCancel;

		return Builder.this;
	}

	@Override
	public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismiss)
    {
	   // The field is what the dismiss listener installed by setupOnShowAndOnDimissListeners
	   // calls. That listener reads the field when the dismiss happens, so this can be set before
	   // or after create().
	   this.onDismissListener = onDismiss;
	   super.setOnDismissListener(onDismiss);
	   return Builder.this;
    }

	public TextView getPositiveButton()
	{
		return mPositiveButton;
	}

	/**
	 * Static FIFO shared by every builder; it holds builders whose show() hit a BadTokenException.
	 */
	private static Queue<Builder> dialogsNotShownYet = new LinkedList<Builder>();

	public static void checkForDialogsNotShownYet(Context context) {
		// also try to show dialogs which were not shown yet from a background service

        while (dialogsNotShownYet != null && dialogsNotShownYet.size() > 0) {
            Builder builder = dialogsNotShownYet.poll();
            if (builder != null) {
                // final is needed so the anonymous Runnable can capture it.
                final Builder finalBuilder = builder.recreateBuilder(context);

                CommonUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        finalBuilder.show();
                    }
                }, 500);
            }
        }
	}

	/**
	 * Picks a constructor by which resource ids are set, then replays only the recorded settings.
	 */
	public Builder recreateBuilder(Context context) {

        final Builder builder;
        // Any constructor ending in the four-argument one sets both ids, so a builder made that
        // way takes this first branch.
        if (layoutResId != -1 && themeResId != -1) {
            builder = new Builder(context, themeResId, layoutResId);
        } else if (themeResId != -1) {
            builder = new Builder(context, themeResId);
        } else {
            builder = new Builder(context);
        }
		if (cancelable != -1)
			builder.setCancelable(cancelable > 0);
		if (title != null)
			builder.setTitle(title);
		if (message != null)
			builder.setMessage(message);

		if (positiveButtonText != null) {
			// The new dialog's click first goes through the new builder's wrapper. It then
			// dismisses this builder's mDialog when this builder's dismissOnClick is set, and
			// calls the stored View listener with the old button view. For buttons set through the
			// DialogInterface overloads, the original callback therefore receives the old dialog.
			builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (dismissOnClick) mDialog.dismiss();
					positiveButtonListener.onClick(mPositiveButton);
				}
			});
		}
		if (neutralButtonText != null) {
			builder.setNeutralButton(neutralButtonText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (dismissOnClick) mDialog.dismiss();
					neutralButtonListener.onClick(mNeutralButton);
				}
			});
		}
		if (negativeButtonText != null) {
			builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (dismissOnClick) mDialog.dismiss();
					negativeButtonListener.onClick(mNegativeButton);
				}
			});
		}
		if (onCancelListener != null)
			builder.setOnCancelListener(onCancelListener);
		if (onDismissListener != null)
			builder.setOnDismissListener(onDismissListener);

        return builder;
    }

	/**
	 * Takes effect for handlers that already exist as well, since each handler checks the flag at
	 * click time.
	 */
	public void setDismissOnClick(boolean dismissOnClick) {
		this.dismissOnClick = dismissOnClick;
	}
}
