package de.jalmetix.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.views.GraphHopperRoutingOverlay;

import java.util.ArrayList;

/**
 * Lists route waypoints for editing. The list belongs to RoutingOverlayHelper, so delete and swap
 * go through the helper and the adapter only notifies.
 */
public class RMRoutingManageRouteAdapter
        extends RecyclerView.Adapter<de.jalmetix.utils.RMRoutingManageRouteAdapter.ViewHolder>
        implements RMItemTouchHelperAdapter {

    final private Context context;
    final private GraphHopperRoutingOverlay graphHopperRoutingOverlay;

    private final RMOnStartDragListener onStartDragListener;

    public RMRoutingManageRouteAdapter(GraphHopperRoutingOverlay graphHopperRoutingOverlay, Context context, RMOnStartDragListener onStartDragListener) {
        this.graphHopperRoutingOverlay = graphHopperRoutingOverlay;
        this.context = context;
        this.onStartDragListener = onStartDragListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RMLayoutInflater layoutInflater = RMLayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.rm_routing_manage_route_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // handle special numbering of  markers
        if (position == 0) {
            Utils.setTextWithNullCheck(holder.tvName, CommonUtils.translateString("routing_waypoint_name_start"));
            Utils.loadImage(holder.ivIcon, "icon_routing_marker_start.png");
            Utils.setTextWithNullCheck(holder.tvNumber, ""); //set empty instead of hiding to keep size
        } else if (RoutingOverlayHelper.INSTANCE.getTargetHasBeenSet() && position == getItemCount() - 1){
            Utils.setTextWithNullCheck(holder.tvName, CommonUtils.translateString("routing_waypoint_name_dest"));
            Utils.loadImage(holder.ivIcon, "icon_routing_marker_dest.png");
            Utils.setTextWithNullCheck(holder.tvNumber, "");
        } else {
            Utils.setTextWithNullCheck(holder.tvName, CommonUtils.translateString("routing_waypoint_name_via"));
            Utils.loadImage(holder.ivIcon, "icon_routing_marker_via.png");
            Utils.setTextWithNullCheck(holder.tvNumber, String.valueOf(position));
        }

        // convert to String and set coords
        String lat = String.format("%.6f", list.get(position).getPosition().getLatitude());
        String lon = String.format("%.6f",list.get(position).getPosition().getLongitude());
        Utils.setTextWithNullCheck(holder.tvCoords, lat + ",  " + lon);

        // Delete
        Utils.setOnClickListenerWithNullCheck(holder.ivDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the row's position at the tap, since the position bound here goes stale
                // when rows move.
                deleteWayPoint(holder.getAdapterPosition());
            }
        });

        // Reorder: start dragging when the handle is touched
        holder.ivReorder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onStartDragListener.onStartDrag(holder);
                }
                // Returning false lets the touch event go on to other handlers after the drag has
                // started.
                return false;
            }
        });
    }

    // contains all entries -> start, num vias, dest
    ArrayList<MarkerOptions> list =  RoutingOverlayHelper.INSTANCE.getWpMarkersOptionsList();
    @Override
    public int getItemCount() {
        return list.size();
    }

    private void deleteWayPoint(int pos) {
        RoutingOverlayHelper.INSTANCE.removeMarker(pos);

        // recalculate route and repaint panel
        notifyDataSetChanged();

        updateRoute();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // We only allow swap operations if the items are on either side of each other.

        //Right, we want to allow both up and down scrolling,
        // but what we mean is that it is only allowed if only moved one
        // item up or down. IE it wont work if the position is skipped 2 or more
        if (Math.abs(fromPosition - toPosition) == 1) {
            RoutingOverlayHelper.INSTANCE.swapMarkers(fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            // Binds both rows again for their new places; the payload keeps the dragged holder.
            notifyItemRangeChanged(Math.min(fromPosition, toPosition), 2, "position");
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public void updateRoute() {
        // Without an overlay, only the list is updated.
        if(graphHopperRoutingOverlay != null) {
            graphHopperRoutingOverlay.updateRoute();
            graphHopperRoutingOverlay.updateUI();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;

        private ImageView ivIcon;
        private TextView tvNumber, tvName, tvCoords;
        private ImageView ivDelete;
        private View ivReorder;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            tvNumber = (TextView) itemView.findViewById(R.id.text); // for #1..#n
            tvName = (TextView) itemView.findViewById(R.id.tvName); // for start, stop, via
            tvCoords = (TextView) itemView.findViewById(R.id.tvCoords);
            ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
            ivReorder = itemView.findViewById(R.id.ivReorder);
            final View hiddenView = itemView.findViewById(R.id.hiddenView);

            // hiddenView is hidden only when the layout contains it.
            Utils.setVisibilityWithNullCheck(hiddenView,View.GONE);
        }
    }
}
