/*
 * List adapter showing one row per RowData with name, category, icon and distance from the user.
 * Rows reuse a ViewHolder kept in the row view's tag. On each bind a new thread computes the
 * distance, from the real user position when the app has one and from the virtual one otherwise,
 * and posts the text back to the distance view. The distance view's tag holds the item id, so a
 * recycled row can tell whether a late result still belongs to it.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;

import java.math.BigInteger;
import java.util.List;

public class RMResultAdapter extends ArrayAdapter<RowData> {

    private RMLayoutInflater mInflater;
    /**
     * Both APIs are fetched once in the constructor and shared by every distance thread the
     * adapter starts.
     */
    private NavigationAPI    mNavAPI = null;
    private ShapeDatabaseAPI mShapeAPI = null;

    public RMResultAdapter(Context context, int vId, int tvId, List<RowData> pData) {
        super(context, vId, tvId, pData);
        mInflater = RMLayoutInflater.from(context);
        mNavAPI = ScarpedApp.getInstance().getScarpedApp().getNavigationAPI();
        mShapeAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        RowData item = getItem(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.rm_custom_list_row, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.getName().setText(item.getName());
        holder.getCategory().setText(item.getCategory());

        // distance has to be calculated on a bg thread
        TextView tvDistance = holder.getDistance();
        // The id is stored as the tag before the thread starts; once the row is bound to another
        // item the tag changes, and the tag check in BackgroundThread drops the old item's result.
        tvDistance.setTag(item.getID());
        // One thread is started per bind, including every rebind of a recycled row, and the
        // previous distance text stays shown until the new result arrives.
        Thread bt = new Thread(new BackgroundThread(tvDistance, item.getID()));
        bt.start();

        ImageView icon = holder.getIcon();
        // The icon value is used as a file system path and given the file scheme for the image
        // loader.
        CommonUtils.getImageLoader().displayImage("file://" + item.getIcon(), icon);
        return convertView;
    }

    private class ViewHolder {
        private TextView mName = null;
        private ImageView mIcon = null;
        private TextView mCategory = null;
        private TextView  mDistance;

        public ViewHolder(View row) {
            mIcon = (ImageView) row.findViewById(R.id.custom_list_row_icon);
            mName = (TextView) row.findViewById(R.id.custom_list_row_name);
            mCategory = (TextView) row.findViewById(R.id.custom_list_row_category);
            mDistance = (TextView) row.findViewById(R.id.custom_list_row_distance);
        }

        public TextView getName() {
            return mName;
        }

        public ImageView getIcon() {
            return mIcon;
        }
        public TextView getCategory() { return mCategory; }
        public TextView getDistance() { return mDistance; }
    }

    /**
     * A Runnable, not a Thread, run by the thread created in getView.
     */
    private class BackgroundThread implements Runnable {

        private TextView    mTextView = null;
        private BigInteger  mID;

        public BackgroundThread(TextView tv, BigInteger id) {
            mTextView = tv;
            mID = id;
        }

        @Override
        public void run() {
            GeodCoordDouble userPos;
            double userPosHeight;
            if (ScarpedApp.getInstance().hasUserPosition()) {
                userPos = mNavAPI.getUserPosition();
                userPosHeight = mNavAPI.getUserPositionHeight();
            }
            else {
                userPos = mNavAPI.getVirtualUserPosition();
                userPosHeight = mNavAPI.getVirtualUserPositionHeight();
            }

            double dist = mShapeAPI.calcDistance(mID, userPos, userPosHeight);
            // The distance is treated as metres and divided by 1000 for display, e.g. 2350 gives
            // 2.35, formatted with the pattern from the translated distance_to_poi string.
            final double distKM = dist / 1000.0;

            mTextView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread via post; the tag is compared with this id by
                    // reference, so it matches only the same id object set during this bind.
                    if (mTextView.getTag() == mID) {
                        mTextView.setText(String.format(CommonUtils.translateString("distance_to_poi"), distKM ));
                    }
                }
            });
        }
    }
}
