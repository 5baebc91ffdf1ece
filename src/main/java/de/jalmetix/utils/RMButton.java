/*
 * Button whose visibility follows its enabled state. Two boolean XML attributes are read from the
 * View styleable at construction, and setEnabled switches between VISIBLE and INVISIBLE according
 * to them, while leaving a GONE button hidden.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import de.jalmetix.package_placeholder.R;

public class RMButton extends AppCompatButton
{
    /**
     * The defaults of true and false match the attribute defaults below. With them, setEnabled
     * always makes the button VISIBLE.
     */
    private boolean mVisibleWhenEnabled = true;
    private boolean mInvisibleWhenDisabled = false;

    public RMButton(Context context) {
        super(context);
    }

    public RMButton(Context context, AttributeSet attrs,
                                                   int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.View, defStyleAttr, 0);

        mVisibleWhenEnabled = a.getBoolean(R.styleable.View_visibleWhenEnabled, true);
        mInvisibleWhenDisabled = a.getBoolean(R.styleable.View_invisibleWhenDisabled, false);

        a.recycle();
    }

    public RMButton(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.View);

        mVisibleWhenEnabled = a.getBoolean(R.styleable.View_visibleWhenEnabled, true);
        mInvisibleWhenDisabled = a.getBoolean(R.styleable.View_invisibleWhenDisabled, false);

        a.recycle();
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        // GONE is never overridden, so hiding a button with GONE survives later enable changes.
        if ( getVisibility() != View.GONE )
        {
            int visibilityDefaultState = View.VISIBLE;
            int visibilityDesiredState = View.INVISIBLE;

            if ( enabled )
            {
                // When enabled, the button is VISIBLE unless visibleWhenEnabled is false, in which
                // case it becomes INVISIBLE.
                visibilityDefaultState = mVisibleWhenEnabled ? View.VISIBLE : visibilityDesiredState;
            }
            else //disabled
            {
                // When disabled, the button becomes INVISIBLE only if invisibleWhenDisabled is
                // true; otherwise it is VISIBLE, even if it was INVISIBLE before.
                visibilityDefaultState = mInvisibleWhenDisabled ? visibilityDesiredState : View.VISIBLE;
            }

            setVisibility(visibilityDefaultState);
        }
    }
}
