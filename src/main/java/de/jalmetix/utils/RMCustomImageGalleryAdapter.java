package de.jalmetix.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Grid of image thumbnails. The images are loaded by an ImageThumbnailLoader and clicks are
 * reported to an OnImageClickListener. With showAddImageButton the first cell is a button for
 * adding an image.
 */
public class RMCustomImageGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ADD_IMAGE = 0;
    private static final int VIEW_TYPE_IMAGE = 1;

    /**
     * The caller's list, not a copy: it may change it and call notifyDataSetChanged.
     */
    private final List<String> mImages;
    private final boolean mShowAddImageButton;
    private final RecyclerView mRecyclerView;

    private OnImageClickListener mOnImageClickListener;
    private ImageThumbnailLoader mImageThumbnailLoader;

    public interface OnImageClickListener {
        /**
         * @param position index of the clicked image in the image list
         */
        void onImageClick(int position);

        void onAddImageButtonClick();
    }

    public interface ImageThumbnailLoader {
        /**
         * Loads the image into iv; dimension is the side length of the grid cell in pixels.
         */
        void loadImageThumbnail(ImageView iv, String imageUrl, int dimension);
    }

    public RMCustomImageGalleryAdapter(List<String> images, boolean showAddImageButton, RecyclerView recyclerView) {
        mImages = images;
        mShowAddImageButton = showAddImageButton;
        mRecyclerView = recyclerView;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    public void setImageThumbnailLoader(ImageThumbnailLoader loader) {
        mImageThumbnailLoader = loader;
    }

    @Override
    public int getItemViewType(int position) {
        return (mShowAddImageButton && position == 0) ? VIEW_TYPE_ADD_IMAGE : VIEW_TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        return mImages.size() + (mShowAddImageButton ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        int dimension = getCellDimension();
        imageView.setLayoutParams(new RecyclerView.LayoutParams(dimension, dimension));
        if (viewType == VIEW_TYPE_ADD_IMAGE) {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(android.R.drawable.ic_input_add);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setAdjustViewBounds(true);
        }
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ADD_IMAGE) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnImageClickListener != null) {
                        mOnImageClickListener.onAddImageButtonClick();
                    }
                }
            });
            return;
        }

        final int imagePosition = mShowAddImageButton ? position - 1 : position;
        ImageView imageView = (ImageView) holder.itemView;
        imageView.setImageDrawable(null);
        if (mImageThumbnailLoader != null) {
            mImageThumbnailLoader.loadImageThumbnail(imageView, mImages.get(imagePosition), getCellDimension());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(imagePosition);
                }
            }
        });
    }

    /**
     * Width of the list divided by the number of grid columns. Before the list is laid out the
     * screen width is used instead.
     */
    private int getCellDimension() {
        int columns = 1;
        if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            columns = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
        }
        int width = mRecyclerView.getWidth();
        if (width <= 0) {
            width = mRecyclerView.getResources().getDisplayMetrics().widthPixels;
        }
        return width / columns;
    }
}
