/*
 * Feeds a grid with one image cell per file path plus a final cell showing a plus icon, loading
 * each file through the shared image loader and reusing cells handed back by the grid.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import de.jalmetix.package_placeholder.R;

import java.util.ArrayList;

public class GridImageAdapter extends BaseAdapter {

    ArrayList<String> imageFilepaths;
    Context context;

    public GridImageAdapter(Context context, ArrayList<String> imageFilepaths) {
        this.imageFilepaths = imageFilepaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One extra position for the trailing plus cell; an empty list still shows that one cell.
        return this.imageFilepaths.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Items and ids are not used; null and 0 come back for every position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView;

        if (view == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,AbsListView.LayoutParams.WRAP_CONTENT));

            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) view;
        }

        if (i < imageFilepaths.size())
            CommonUtils.getImageLoader().displayImage("file://" + imageFilepaths.get(i), imageView);
        else
            imageView.setImageResource(R.drawable.plus_256px);
        return imageView;
    }
}
