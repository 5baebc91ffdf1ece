/*
 * An image view that reads a filename attribute from XML and keeps it for callers; it loads
 * nothing itself.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import de.jalmetix.package_placeholder.R;

public class ImageViewFromPersistent extends AppCompatImageView {
    private String  filename = "";

    public ImageViewFromPersistent(Context context) {
        super(context);
    }

    public ImageViewFromPersistent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewFromPersistent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ImageViewFromPersistent,
                defStyle, 0
        );

        try {
            // getString gives null when the attribute is absent; the one-argument constructor
            // keeps the empty default.
            filename = a.getString(R.styleable.ImageViewFromPersistent_filename);
        } finally {
            a.recycle();
        }
    }

    public String getFileName(){
        return filename;
    }
}
