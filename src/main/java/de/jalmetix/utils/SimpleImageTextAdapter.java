/*
 * Adapts a list of Item records to list rows that each show a text and an image. Rows are reused
 * through a view holder; each row's selected state follows the ListView's checked state for that
 * position, and an optional marker view is shown only while the row is selected. Images are loaded
 * through the shared image loader with this adapter as its listener, and on completion the
 * drawable bounds are scaled to the image view's width while keeping the bitmap's aspect ratio.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.jalmetix.package_placeholder.R;

import java.util.List;

public class SimpleImageTextAdapter extends BaseAdapter implements ImageLoadingListener {

    private static final String TAG = "SimpleImageTextAdapter";

    /**
     * Immutable row data: image URI for the loader, display text, a payload returned by getObject,
     * and a background color resource.
     */
    public static class Item {
        public final String text;
        public final String image;
        public final int backgroundColor;
        public final Object object;

        public Item(String image, String text, Object object) {
            // Without an explicit color the transparent system color resource is used.
            this(image, text, object, android.R.color.transparent);
        }

        public Item(String image, String text, Object object, int backgroundColor) {
            this.image = image;
            this.text = text;
            this.object = object;
            this.backgroundColor = backgroundColor;
        }
    }

    /**
     * Kept by reference, not copied, so changes to the caller's list show up in getCount and
     * getItem.
     */
    private List<Item> mItems;
    private RMLayoutInflater mInflater;
    private int viewResource;

    public SimpleImageTextAdapter(Context context, int viewResource, List<Item> items) {
        this.mItems = items;
        this.mInflater = RMLayoutInflater.from(context);
        this.viewResource = viewResource;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    public Object getObject(int position) {
        return mItems.get(position).object;
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so IDs change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SimpleImageTextAdapter.Item item = (SimpleImageTextAdapter.Item) getItem(position);
        final ViewHolder holder;
        // A new row is inflated only when there is no recycled view; recycled rows reuse the
        // holder stored in their tag and skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(viewResource, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The parent must be a ListView; any other parent makes this cast fail.
        ListView listView = (ListView) parent;
        final boolean checked = listView.isItemChecked(position);
        convertView.setSelected(checked);
        convertView.setEnabled(listView.isEnabled());
        if (holder.mSelectionView != null) {
            // INVISIBLE rather than GONE keeps the marker's space, so row layout does not shift
            // when selection changes.
            holder.mSelectionView.setVisibility(convertView.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
        Log.d(TAG, "Selected: " + convertView.isSelected() + ", enabled: " + convertView.isEnabled() + ", activated: " + convertView.isActivated());
        // The loader reports back through this adapter's listener methods with the row's ImageView
        // as the view.
        CommonUtils.getImageLoader().displayImage(item.image, holder.mImage, this);
        holder.mText.setText(item.text);
        return convertView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The view is the ImageView passed to displayImage in getView.
        ImageView image = (ImageView) view;
        if (loadedImage != null) {
            int targetWidth = image.getWidth();
            // A width of 0 means the view has not been laid out yet, so no bounds are computed.
            if (targetWidth > 0) {
                // Scale maps the bitmap width onto the view width; e.g. view width 200 and a
                // 400x300 bitmap give scale 0.5 and bounds 200 by 150.
                float scale = (float) targetWidth / loadedImage.getWidth();
                Rect rect = new Rect(0, 0,
                        targetWidth, (int) (loadedImage.getHeight() * scale));
                image.getDrawable().setBounds(rect);
            }
        }
        // Runs even when the bitmap is null, so the view gets whatever the loader delivered.
        image.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    private static class ViewHolder {
        private ViewGroup mRow;
        public final ImageView mImage;
        public final TextView mText;
        public final View mSelectionView;

        public ViewHolder(View rowView) {
            mRow = (ViewGroup) rowView;
            mImage = (ImageView) mRow.findViewById(R.id.image);
            mText = (TextView) mRow.findViewById(R.id.text);
            // The selection marker is optional in the row layout and may be null; getView checks
            // for that.
            mSelectionView = mRow.findViewById(R.id.selected);
        }
    }
}
