/*
 * Feeds a BaseAdapter list with routing point IDs and shows each point's name from the shape
 * database. The adapter keeps the caller's ID list by reference, so count and rows read the list's
 * contents at the moment they are called. getView reuses recycled rows through a ViewHolder stored
 * in the view's tag and looks up the shape object on every call.
 */
package de.jalmetix.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.math.BigInteger;
import java.util.ArrayList;

public class RoutingPointsAdapter extends BaseAdapter{
    private static final String TAG = RoutingPointsAdapter.class.getSimpleName();

    private final ArrayList<BigInteger> mRoutingPointIds;
    private final Context mContext;
    private final int mLayoutResource;
    ShapeDatabaseAPI shapeDatabaseAPI;

    private final RMLayoutInflater mInflater;

    public RoutingPointsAdapter(final Context context, final ArrayList<BigInteger> routingPoints, final int layoutResource) {
        mRoutingPointIds = routingPoints;
        mContext = context;
        mInflater = RMLayoutInflater.from(mContext);
        mLayoutResource = layoutResource;
        this.shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
    }

    @Override
    public int getCount() {
        // The list must not be null, since neither this method nor getItem checks it.
        return mRoutingPointIds.size();
    }

    @Override
    public Object getItem(final int pos) {
        return mRoutingPointIds.get(pos);
    }

    @Override
    public long getItemId(final int pos) {
        // The row position serves as the ID, so IDs change when the list is reordered.
        return pos;
      }

    @Override
    public View getView(final int pos, final View view, final ViewGroup viewGroup) {
        ViewHolder holder = null;
        View v = view;
        if (v == null) {
            // A new row is inflated from the layout resource passed to the constructor, and its
            // holder is stored in the tag so later recycles can skip findViewById.
            v = mInflater.inflate(mLayoutResource, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            // A recycled row always carries the holder set when it was first inflated.
            holder = (ViewHolder) v.getTag();
        }
        final ShapeObject obj = shapeDatabaseAPI.getShapeObject(mRoutingPointIds.get(pos));

        // The name is written through a null-checked helper, so layouts without tvName still work.
        Utils.setTextWithNullCheck(holder.tvName, obj.getName());

        return v;
    }

    private static class ViewHolder {
        private final TextView tvName;
        private ArrayList<TextView> textViews = new ArrayList<>();

        ViewHolder(final View v) {
            tvName = (TextView) v.findViewById(R.id.tvName);
        }
    }
}
