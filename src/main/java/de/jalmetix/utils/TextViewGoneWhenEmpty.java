package de.jalmetix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Provides a TextView that disappears when the text contained is empty.
 */
public class TextViewGoneWhenEmpty extends AppCompatTextView {

    /** Visibility that will be set when the text is non-null and non-zero length */
    protected int mSetVisibility;

    public TextViewGoneWhenEmpty(Context context) {
        super(context);
        initialize();
    }

    public TextViewGoneWhenEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TextViewGoneWhenEmpty(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    protected void initialize() {
        // The visibility from the constructor or XML becomes the one to restore whenever text is
        // present.
        mSetVisibility = getVisibility();
        adjustVisibility();
    }

    protected void adjustVisibility() {
        CharSequence text = getText();
        if(text == null || text.length() == 0) {
            // super.setVisibility bypasses the override, so the remembered visibility is not
            // replaced by GONE.
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(mSetVisibility);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Remembered so that adjustVisibility can bring it back once text is present.
        mSetVisibility = visibility;
        super.setVisibility(visibility);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Every text change re-runs the check, so the view hides as soon as its text becomes
        // empty.
        super.setText(text, type);
        adjustVisibility();
    }
}
