// Stand-in for robobunny's SeekBarPreference (a copied-in class, no artifact): a preference with a
// slider that stores an int. Reads android:max and a "min" attribute (any namespace) from XML.
package com.robobunny;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Keeps an int from min to max and stores it once a drag ends, in onStopTrackingTouch. The library
 * checks and stores the value on every progress change while dragging, rounds it to an interval
 * attribute, and shows units text beside the number; this stub reads neither interval nor units.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

    private int mMin = 0;
    private int mMax = 100;
    private int mValue;
    private TextView mValueText;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max".equals(attrs.getAttributeName(i))) mMax = attrs.getAttributeIntValue(i, mMax);
                else if ("min".equals(attrs.getAttributeName(i))) mMin = attrs.getAttributeIntValue(i, mMin);
            }
        }
        mValue = mMin;
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, mMin);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setValue(restorePersistedValue ? getPersistedInt(mValue) : defaultValue != null ? (Integer) defaultValue : mMin);
    }

    /** Clamps to min..max, stores the value and updates the slider. */
    public void setValue(int value) {
        mValue = Math.max(mMin, Math.min(mMax, value));
        persistInt(mValue);
        notifyChanged();
    }

    public int getValue() {
        return mValue;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(super.onCreateView(parent));
        LinearLayout row = new LinearLayout(getContext());
        SeekBar bar = new SeekBar(getContext());
        bar.setId(android.R.id.progress);
        row.addView(bar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mValueText = new TextView(getContext());
        row.addView(mValueText);
        layout.addView(row);
        return layout;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        SeekBar bar = view.findViewById(android.R.id.progress);
        bar.setOnSeekBarChangeListener(null);
        bar.setMax(mMax - mMin);
        bar.setProgress(mValue - mMin);
        bar.setEnabled(isEnabled());
        bar.setOnSeekBarChangeListener(this);
        mValueText = (TextView) ((ViewGroup) bar.getParent()).getChildAt(1);
        mValueText.setText(String.valueOf(mValue));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mValueText != null) mValueText.setText(String.valueOf(progress + mMin));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int value = seekBar.getProgress() + mMin;
        if (callChangeListener(value)) setValue(value);
        else seekBar.setProgress(mValue - mMin);
    }
}
