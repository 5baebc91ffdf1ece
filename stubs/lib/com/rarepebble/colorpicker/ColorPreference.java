// Stand-in for rarepebble's ColorPreference (com.rarepebble:colorpicker, not served): a preference
// that stores a colour as an int, shows it as a swatch, and picks it in a dialog with RGB sliders.
package com.rarepebble.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Shows the colour as a 32 dp swatch and edits it with three 0..255 red, green and blue sliders,
 * keeping the stored alpha. The library's picker has hue and saturation/value controls, an
 * optional alpha slider and a hex field, and reads its colorpicker attributes; this stub offers
 * only the three sliders and ignores those attributes.
 */
public class ColorPreference extends Preference {

    private int mColor = Color.BLACK;

    public ColorPreference(Context context) {
        this(context, null);
    }

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
        persistInt(color);
        notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getColor(index, Color.BLACK);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        mColor = restorePersistedValue ? getPersistedInt(mColor) : defaultValue != null ? (Integer) defaultValue : mColor;
    }

    /** The swatch goes into the layout's widget frame, if it has one. */
    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null) {
            frame.removeAllViews();
            View swatch = new View(getContext());
            swatch.setBackgroundColor(mColor);
            int size = (int) (32 * getContext().getResources().getDisplayMetrics().density);
            frame.addView(swatch, new ViewGroup.LayoutParams(size, size));
            frame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onClick() {
        final View preview = new View(getContext());
        preview.setBackgroundColor(mColor);
        final SeekBar[] rgb = new SeekBar[3];
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * getContext().getResources().getDisplayMetrics().density)));
        int[] start = {Color.red(mColor), Color.green(mColor), Color.blue(mColor)};
        for (int i = 0; i < 3; i++) {
            rgb[i] = new SeekBar(getContext());
            rgb[i].setMax(255);
            rgb[i].setProgress(start[i]);
            rgb[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
                    preview.setBackgroundColor(pick(rgb));
                }
                public void onStartTrackingTouch(SeekBar s) {
                }
                public void onStopTrackingTouch(SeekBar s) {
                }
            });
            layout.addView(rgb[i]);
        }
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int color = pick(rgb);
                    if (callChangeListener(color)) setColor(color);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private int pick(SeekBar[] rgb) {
        return Color.argb(Color.alpha(mColor), rgb[0].getProgress(), rgb[1].getProgress(), rgb[2].getProgress());
    }
}
