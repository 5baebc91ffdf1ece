/*
 * List adapter over a combined route whose array may carry a placeholder part at its start, its
 * end or both that is never shown. getCount subtracts the placeholders and getItem shifts indices
 * past a leading one, so the rows and both totals cover only the visible parts. Each row shows the
 * first shape of its part: name, base icon, open-state icon, length in metres, and a duration in
 * minutes for lift categories.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.CombinedRoutePart;
import de.jalmetix.scarpedAPI.CombinedRoutePartArray;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;

public class RMRoutingResultAdapter extends BaseAdapter {

    private final Context               context;
    private final CombinedRoutePartArray route;
    private final boolean               hasDummyPartAtStart;
    private final boolean               hasDummyPartAtEnd;
    private final RMLayoutInflater      inflater;
    private final ShapeDatabaseAPI      shapeDatabaseAPI;


    public RMRoutingResultAdapter(Context context, CombinedRoutePartArray route, boolean hasDummyPartAtStart, boolean hasDummyPartAtEnd) {
        this.context = context;
        this.route = route;
        this.hasDummyPartAtStart = hasDummyPartAtStart;
        this.hasDummyPartAtEnd = hasDummyPartAtEnd;
        this.inflater = RMLayoutInflater.from(context);
        this.shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
    }


    @Override
    public int getCount() {
        // A null route gives an empty list. Otherwise placeholders are subtracted, e.g. 5 parts
        // with both placeholders give 3 rows, and the max keeps a route shorter than its
        // placeholders at 0.
        if(route == null) {
            return 0;
        } else {
            int dummyCount = 0;
            if (hasDummyPartAtStart) ++dummyCount;
            if (hasDummyPartAtEnd) ++dummyCount;

            return (int) Math.max(0, route.size() - dummyCount);
        }
    }

    @Override
    public CombinedRoutePart getItem(int i) {
        // With a leading placeholder, row 0 maps to route index 1; a trailing placeholder is left
        // out only through getCount.
        int skip = hasDummyPartAtStart ? 1 : 0;
        return route.get(i + skip);
    }

    /**
     * Sums durations of parts whose shape class is exactly lift. The compound assignment narrows
     * the running sum to long at every step, e.g. durations 2.7 and 1.6 give 2 and then 3, not 4.
     */
    public Long getTravelTimeLiftsOnlyMinutes() {
        long minutes = 0;

        for (int i = 0; i < getCount(); i++) {
            CombinedRoutePart crp = getItem(i);
            String shapeClass = crp.getShapeClass();

            if("lift".equals(shapeClass))
                minutes += crp.getDuration();
        }

        return minutes;
    }

    /**
     * Sums part lengths over the visible parts, with the same narrowing of the running sum at each
     * step.
     */
    public Long getTotalDistance() {
        long m = 0;

        for (int i = 0; i < getCount(); i++)
            m += getItem(i).getLength();

        return m;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rm_routing_result_row, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CombinedRoutePart crp = getItem(position);
        viewHolder.update(crp);

        return convertView;
    }

    private class ViewHolder {
        private final ImageView ivIconBase;
        private final ImageView ivIconState;
        private final TextView  tvName;
        private final TextView  tvLength;
        private final TextView  tvUnitLength;
        private final TextView  tvDuration;
        private final TextView  tvUnitDuration;
        private final View      grpLength;
        private final View      grpDuration;


        ViewHolder(View root) {
            ivIconBase = (ImageView)root.findViewById(R.id.IconBase);
            ivIconState = (ImageView)root.findViewById(R.id.IconOpenState);
            tvName = (TextView)root.findViewById(R.id.TextName);
            tvLength = (TextView)root.findViewById(R.id.TextLength);
            tvUnitLength = (TextView)root.findViewById(R.id.TextUnitLength);
            tvDuration = (TextView)root.findViewById(R.id.TextDuration);
            tvUnitDuration = (TextView)root.findViewById(R.id.TextUnitDuration);
            grpLength = (View)root.findViewById(R.id.GrpLength);
            grpDuration = (View)root.findViewById(R.id.GrpDuration);
        }

        public void update(final CombinedRoutePart crp) {
            ShapeIDArray shapes = crp.getShapes();
            // Icons are cleared and length and duration are hidden first because rows are recycled
            // and the two error branches below set only the name.
            ivIconState.setImageResource(0);
            ivIconBase.setImageResource(0);
            grpLength.setVisibility(View.GONE);
            Utils.setVisibilityWithNullCheck(this.grpDuration, View.GONE);

            // An empty shape list or an invalid first id shows a fixed error text and leaves the
            // row with cleared icons and hidden length and duration.
            if (shapes.size() == 0L) {
                tvName.setText("No shapes for this part");
            } else if (shapes.get(0).equals(PreferenceKeys.InvalidShapeID)) {
                tvName.setText("ShapeID is invalid");
            } else {

                // always use the first one
                ShapeObject shapeObject = shapeDatabaseAPI.getShapeObject(shapes.get(0));
                grpLength.setVisibility(View.VISIBLE);
                tvName.setText(shapeObject.getName());
                Utils.loadImage(this.ivIconBase, shapeObject.getAttributeValue("icon"));

                // get open state
                final short openStatus = shapeDatabaseAPI.getOpenStatus(shapes.get(0));
                String shapeClass = crp.getShapeClass();

                // The open-state icon is loaded for every status other than 2, and for status 2
                // only when the shape class is lift or slope; otherwise it stays cleared from
                // above.
                if (openStatus != 2 || "lift".equals(shapeClass) || "slope".equals(shapeClass))
                    Utils.loadIconStatusImage(ivIconState, openStatus);

                String category = shapeObject.getCategory();
                // Duration is shown only for these three exact, case-sensitive category names;
                // every other category hides it.
                if (category.equals("lifts") || category.equals("Bergbahnen") || category.equals("Lifts"))
                    Utils.setVisibilityWithNullCheck(this.grpDuration, View.VISIBLE);
                else
                    Utils.setVisibilityWithNullCheck(this.grpDuration, View.GONE);

                Long iMinutes = 0L;

                // Durations under 1 keep 0 and are shown as "< 1"; others are rounded half up,
                // e.g. 1.5 gives 2 and 0.8 gives "< 1".
                if (crp.getDuration() >= 1.0)
                    iMinutes = Math.round(crp.getDuration());

                Long iMeters = Math.round(crp.getLength());

                String strMeters = iMeters.toString();

                String strMinutes = iMinutes == 0L ? "< 1" : iMinutes.toString();

                tvLength.setText(strMeters);
                tvDuration.setText(strMinutes);

                tvUnitLength.setText(context.getString(R.string.unit_meter));
                tvUnitDuration.setText(context.getString(R.string.unit_minute));

                // grpLength was made visible above; a length that rounds to 0, e.g. 0.4, hides it
                // again.
                if (iMeters > 0L)
                    Utils.setVisibilityWithNullCheck(this.grpLength, View.VISIBLE);
                else
                    Utils.setVisibilityWithNullCheck(this.grpLength, View.GONE);
            }
        }


    }

}
