/*
 * Shows the inner parts of a combined route as list rows, skipping its first and last parts, so
 * position p maps to route part p+1. Each row's ViewHolder looks up the part's first shape in the
 * shape database and shows its name, length and duration. Two helpers walk the same visible parts
 * to total the lift travel time and the distance.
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

public class DSRoutingResultAdapter extends BaseAdapter
{
	private final CombinedRoutePartArray    route;
	private final RMLayoutInflater          inflater;
	private final ShapeDatabaseAPI          shapeDatabaseAPI;
	private final Context                   context;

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

		ViewHolder(View view) {
			ivIconBase      = (ImageView)view.findViewById(R.id.IconBase);
			ivIconState     = (ImageView)view.findViewById(R.id.IconOpenState);
			tvName          = (TextView)view.findViewById(R.id.TextName);
			tvLength        = (TextView)view.findViewById(R.id.TextLength);
			tvUnitLength    = (TextView)view.findViewById(R.id.TextUnitLength);
			tvDuration      = (TextView)view.findViewById(R.id.TextDuration);
			tvUnitDuration  = (TextView)view.findViewById(R.id.TextUnitDuration);
			
			grpLength       = view.findViewById(R.id.GrpLength);
			grpDuration     = view.findViewById(R.id.GrpDuration);
		}

		public void update(CombinedRoutePart crp) {
			ShapeIDArray shapes = crp.getShapes();

			ivIconState.setImageResource(0);
			ivIconBase.setImageResource(0);

			// The duration group is hidden only when Config.SKIAMADE is false; otherwise it keeps
			// whatever visibility it already has.
			if (!Config.SKIAMADE) {
				grpDuration.setVisibility(View.GONE);
			}
			grpLength.setVisibility(View.GONE);

			// A part with no shapes or with an invalid first shape ID shows only a message, and
			// its length group stays hidden.
			if (shapes.size() == 0) {
				tvName.setText("No shapes for this part");
			} else {
				if(shapes.get(0).equals(PreferenceKeys.InvalidShapeID)) {
					tvName.setText("ShapeID is invalid");
				}
				else {
					ShapeObject       shape = shapeDatabaseAPI.getShapeObject(shapes.get(0));

					// Durations below 1 stay 0 and show as "< 1"; others are rounded, so 0.4 shows
					// "< 1" and 2.5 shows "3".
					Long lengthLong   = Math.round(crp.getLength());
					Long durationLong = 0L;
					if(crp.getDuration() >= 1.0)
						durationLong = Math.round(crp.getDuration());

					String            length   = lengthLong.toString();
					String            duration = durationLong == 0 ? "< 1" : durationLong.toString();


					{
						grpLength.setVisibility(View.VISIBLE);
						tvName.setText(shape.getName());
						tvLength.setText(length);
						tvDuration.setText(duration);
						tvUnitLength.setText(context.getString(R.string.unit_meter));
						tvUnitDuration.setText(context.getString(R.string.unit_minute));
					}
				}
			}
		}
	}

	/**
	 * @param context The current context
	 * @param route   The RoutePart-Array for this route
	 */
	public DSRoutingResultAdapter(Context context, CombinedRoutePartArray route) {
		this.context = context;

		this.route = route;
		this.inflater = RMLayoutInflater.from(context);

		shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
	}

	@Override
	public int getCount() {
		// Leaves out the first and last route parts: a route of 5 parts gives 3 rows, and a route
		// of fewer than 3 parts gives 0.
		return this.route == null ? 0 : (int)Math.max(0, route.size() - 2);
	}

	@Override
	public CombinedRoutePart getItem(int position) {
		// Offsets by one to skip the route's first part, matching getCount.
		return route.get(position + 1);
	}

	/**
	 * Sums the durations of parts whose shape class is "lift" and truncates the running total to a
	 * whole number after each addition: 2.7 then 1.6 gives 2, then 3.
	 */
	public Long getTravelTimeLiftsOnlyMinutes()
	{
		Long totalTime = 0L;

		for(int i=0; i<this.getCount(); i++)
		{
			CombinedRoutePart routePart = getItem(i);

			if("lift".equals(routePart.getShapeClass()))
			{
				totalTime = (long)(totalTime + routePart.getDuration());
			}
		}

		return totalTime;
	}

	/**
	 * Same walk over the visible parts as getTravelTimeLiftsOnlyMinutes, summing lengths with the
	 * same truncation at each step.
	 */
	public Long getTotalDistance()
	{
		Long travelledLength = 0L;

		for(int i = 0; i<this.getCount(); i++)
		{
			travelledLength = (long)(travelledLength + getItem(i).getLength());
		}

		return travelledLength;
	}

	@Override
	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final ViewHolder viewHolder;

		if ( convertView == null ) {
			convertView = this.inflater.inflate(R.layout.ds_routing_result_row, null);
			viewHolder = new ViewHolder(convertView);

			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder)convertView.getTag();
		}

		// Uses the same +1 offset as getItem.
		CombinedRoutePart crp = route.get(position + 1);
		viewHolder.update(crp);
		
		return convertView;
	}
}
