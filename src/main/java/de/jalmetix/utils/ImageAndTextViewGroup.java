/*
 * A LinearLayout that inflates a layout into itself and fills in an image and a text from XML
 * attributes. The three-argument constructor reads the layout, text, src and imagefile attributes,
 * inflates the layout, then fills the views with ids ivImage and tvText. The one-argument
 * constructor inflates nothing.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;

public class ImageAndTextViewGroup extends LinearLayout {
    private static String TAG = "de.jalmetix.utils.ImageAndTextViewGroup";

    private int layoutResId = 0;
    private String imagefile = "", text = "";
    private Drawable srcDrawable = null;

    public ImageAndTextViewGroup(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ImageAndTextViewGroup(Context context) {
        super(context);
    }

    public ImageAndTextViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ImageAndTextViewGroup,
                defStyle, 0
        );

        // A failure while reading is logged and the values read so far stay; recycle always runs,
        // as a TypedArray must be handed back.
        try {
            layoutResId = a.getResourceId(R.styleable.ImageAndTextViewGroup_layout, 0);
            text = a.getString(R.styleable.ImageAndTextViewGroup_text);
            srcDrawable = a.getDrawable(R.styleable.ImageAndTextViewGroup_src);
            imagefile = a.getString(R.styleable.ImageAndTextViewGroup_imagefile);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        } finally {
            a.recycle();
        }

        // Without a layout attribute the built-in default layout is used.
        if(layoutResId == 0) layoutResId = R.layout.rm_image_and_text_view_group;

        View inflatedView = RMLayoutInflater.from(context).inflate(layoutResId, this);

        ImageView imageView = (ImageView) inflatedView.findViewById(R.id.ivImage);

        if(this.srcDrawable != null && imageView != null )
            imageView.setImageDrawable(this.srcDrawable);

        // The file image is applied after the src drawable, and only for a non-empty file name.
        if(imagefile != null && !imagefile.isEmpty())
            Utils.loadImage(imageView, imagefile);

        // The text goes through CommonUtils.translateString before it is set.
        Utils.setTextWithNullCheck((TextView) inflatedView.findViewById(R.id.tvText), CommonUtils.translateString(text));
    }

}
