// Stand-in for etiennelawlor's FullScreenImageGalleryAdapter (not served): pages through a list of
// image URLs, one zoomable image per page, loaded by the app's FullScreenImageLoader.
package com.etiennelawlor.imagegallery.library.adapters;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.etiennelawlor.imagegallery.library.view.TouchImageView;

import java.util.List;

public class FullScreenImageGalleryAdapter extends PagerAdapter {

    public interface FullScreenImageLoader {
        void loadFullScreenImage(ImageView iv, String imageUrl, int width, LinearLayout ll);
    }

    private final List<String> mImages;
    private FullScreenImageLoader mFullScreenImageLoader;

    /** The list is read live, so changes show after notifyDataSetChanged. */
    public FullScreenImageGalleryAdapter(List<String> images) {
        mImages = images;
    }

    public void setFullScreenImageLoader(FullScreenImageLoader loader) {
        mFullScreenImageLoader = loader;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(container.getContext());
        page.setGravity(Gravity.CENTER);
        TouchImageView image = new TouchImageView(container.getContext());
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mFullScreenImageLoader != null) {
            int width = container.getResources().getDisplayMetrics().widthPixels;
            mFullScreenImageLoader.loadFullScreenImage(image, mImages.get(position), width, page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt after a change, since an image may have been removed. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
