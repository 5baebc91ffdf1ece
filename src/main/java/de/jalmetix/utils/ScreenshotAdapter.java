/*
 * Shows screenshot files, given as a list of paths, in a RecyclerView. Each bound row loads the
 * image from its path. When the hosting activity is a ShareActivity, the row's close button is
 * wired to delete the screenshot at that row's position. The adapter holds the caller's list
 * itself, so it reads any change the caller makes to it.
 */
package de.jalmetix.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.main.RMActivity;
import de.jalmetix.main.ShareActivity;
import de.jalmetix.package_placeholder.R;

import java.util.List;

public class ScreenshotAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>  {

    // ==========================================================
    // Constants
    // ==========================================================
    private final static String TAG = "ScreenshotAdapter";


    // ==========================================================
    // Fields
    // ==========================================================

    private RMLayoutInflater mInflater;
    private RMActivity parentActivity;

    /**
     * May be null, in which case getItemCount reports no items.
     */
    protected List<String> listFilePaths;

    // ==========================================================
    // Constructors
    // ==========================================================

    public ScreenshotAdapter(RMActivity activity, List<String> objects) {
        super();
        mInflater = RMLayoutInflater.from(activity);
        parentActivity = activity;
        listFilePaths = objects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = RMLayoutInflater.from(parentActivity).inflate(R.layout.rm_screenshot_list_row, parent,  false);

        ViewHolder v = new ViewHolder(rowView);
        return v;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A position outside the list binds a null path instead of throwing.
        String filepath = null;
        if (0 <= position && position < listFilePaths.size())
            filepath = listFilePaths.get(position);
        if (holder instanceof ViewHolder)
            ((ViewHolder)holder).bind(parentActivity, position, filepath);
    }

    @Override
    public int getItemCount() {
        return listFilePaths != null? listFilePaths.size() : 0;
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private View rootView;
        private View ivClose;
        private String imageFilePath;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            mImage = (ImageView) rootView.findViewById(R.id.screenshot);
            ivClose = rootView.findViewById(R.id.ivClose);
        }

        /**
         * Clears the previous bitmap first, so a recycled row drops its old screenshot before the
         * new path is loaded.
         */
        public void bind(final RMActivity activity, final int position, String filepath) {
            imageFilePath = filepath;
            if (mImage != null){
                this.mImage.setImageBitmap(null);
                mImage.destroyDrawingCache();
                Utils.loadImagePath(mImage, filepath);
            }

            // The listener captures the position at bind time and passes it to deleteScreenshot;
            // in any other activity no close handler is set.
            if (ivClose != null && activity instanceof ShareActivity)
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ShareActivity)activity).deleteScreenshot(position);
                    }
                });
        }

        public ImageView getImageView() {
            return mImage;
        }

        /**
         * Scales the drawable's bounds to the current view width while keeping its aspect ratio: a
         * view width of 300 and a 600×400 drawable give scale 0.5 and bounds 300×200. A zero
         * intrinsic width is set unscaled to avoid an infinite scale, and forceLayout marks the
         * row for re-layout.
         */
        public void setImageDrawable(Drawable d) {
            final int width = mImage.getWidth();
            if(d.getIntrinsicWidth() == 0) {
                mImage.setImageDrawable(d);
                return;
            }

            final float fScale = (float)width/ (float)d.getIntrinsicWidth();
            Rect r = new Rect(0,0,width,(int) ((float)d.getIntrinsicHeight()*fScale));
            d.setBounds(r);
            mImage.setImageDrawable(d);
            rootView.forceLayout();
        }

        public String getFilePath() {
            return imageFilePath;
        }

        public View getRootView() {
            return rootView;
        }

    }
}
