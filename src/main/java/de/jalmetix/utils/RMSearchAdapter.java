/*
 * Builds list rows for search results, showing each item's name with the typed query words shown
 * bold and coloured, its category, an icon loaded from a local file path and, optionally, the name
 * of a region containing the shape. setQueryString must be called before rows are drawn, because
 * getView loops over the split query words. Rows are recycled through a ViewHolder stored in each
 * view's tag. The category, icon and region views are filled only when the row layout contains
 * them.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.GeodCoordHArray;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.UIntArray;

import java.util.List;

public class RMSearchAdapter extends ArrayAdapter<SearchData> {

    private static final String TAG = RMSearchAdapter.class.getName();

    private final static ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();

    private int viewResId;
    /**
     * Static, so it is fetched once when the class is first loaded, and ScarpedApp must already be
     * set up by then.
     */
    private final static DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
    private String[] mQueryStrings = null;
    private int highlightColor;

    private RMLayoutInflater mInflater;

    public RMSearchAdapter(Context context, int listRowRessource, int elementInListResource, List<SearchData> searchableItems) {
        super(context, listRowRessource, elementInListResource, searchableItems);
        mInflater = RMLayoutInflater.from(context);
        highlightColor = ScarpedApp.getInstance().getResources().getColor(R.color.highlighted_text);


        // A resource id of 0 falls back to the default row layout.
        viewResId = (listRowRessource == 0) ? R.layout.rm_custom_list_row : listRowRessource;
    }

    public void setQueryString(String query) {
        // Lowercases, trims and splits on runs of whitespace. For example, "  Big  Lake " becomes
        // ["big", "lake"].
        mQueryStrings = query.toLowerCase().trim().split("\\s+");
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final SearchData item = getItem(position);

        ViewHolder vh = null;
        if (view == null) {
            view = mInflater.inflate(viewResId, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        SpannableString ss = new SpannableString(item.getName());

        // Only the first occurrence of each query word in the name is highlighted, because indexOf
        // searches from the start.
        for (String query : mQueryStrings) {
            int start = item.getName().toLowerCase().indexOf(query);
            // start is -1 if the query is not part of the name
            if (start < 0) {
                continue;
            }

            // Clamped so the span never runs past the name. For example, start 0 with "lake"
            // on "Lake" gives end min(4, 4) = 4.
            int end = Math.min(start + query.length(), item.getName().length());
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(highlightColor), start, end, 0);
        }
        vh.name.setText(ss);


        if (vh.category != null) {
            vh.category.setText(item.getCategory());
            // An item with an empty category hides the view, so the row does not reserve space for
            // it.
            vh.category.setVisibility(vh.category.getText().length() == 0 ? View.GONE : View.VISIBLE);
        }

        if (vh.icon != null) {
            final String path = "file://" + item.getIconPath();
            CommonUtils.getImageLoader().displayImage(path, vh.icon);
        }


        if (vh.region != null) {
            GeodCoordHArray geometrie = ScarpedApp.getShapeGeometryInGeodCoordinates(item.getID());

            if (Config.SHOW_REGION_IN_SEARCH_RESULTS && geometrie.size() > 0) {
                // Only the first coordinate of the shape's geometry is looked up, and the first
                // containing region is the one shown.
                UIntArray regionIds = dynamicRegionsAPI.getContainingRegions(geometrie.get(0).getGeodCoord());

                if (regionIds.size() > 0) {
                    final String regionString = dynamicRegionsAPI.getRegionDisplayName(regionIds.get(0));

                    // The translated format takes the region name in place of its %s, and the
                    // result is parsed as HTML.
                    String s = CommonUtils.translateString("RegionFormat");

                    vh.region.setText(Html.fromHtml( String.format(s, regionString) ));
                    vh.region.setVisibility(View.VISIBLE);
                } else {
                    Log.e(TAG, "Shape " + item.getID().toString() + " \"" + item.getName() + "\" has no geometry!");
                    // No containing region hides the region line, as do an empty geometry or a
                    // disabled config flag below.
                    vh.region.setVisibility(View.GONE);
                }

            } else {
                vh.region.setVisibility(View.GONE);
            }
        }

        return view;

    }

    /**
     * Caches the row's child views. Ids missing from a layout leave their field null, which is why
     * getView checks category, icon and region before use.
     */
    private class ViewHolder {
        public final ViewGroup mRow;
        public final ImageView icon;
        public final TextView name;
        public final TextView category;
        private final TextView region;

        public ViewHolder(View row) {
            mRow = (ViewGroup) row;

            icon = (ImageView) mRow.findViewById(R.id.icon);
            name = (TextView) mRow.findViewById(R.id.name);
            category = (TextView) mRow.findViewById(R.id.category);
            region = (TextView) mRow.findViewById(R.id.region);

        }

    }

}
