package de.jalmetix.utils;

import android.view.View;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.views.GraphHopperRoutingOverlay;

import java.lang.ref.WeakReference;

/**
 * Process-wide access to the routing overlay of the topo map: starts route requests and handles
 * the vehicle buttons (hiking, mountain bike, combined) shown in the overlay.
 */
public class RoutingOverlayManager {
    private static RoutingOverlayManager sInstance;

    /**
     * Held weakly, because the overlay belongs to an activity that may be destroyed.
     */
    private WeakReference<GraphHopperRoutingOverlay> mGraphHopperRoutingOverlay = new WeakReference<>(null);

    private RoutingOverlayManager() {
    }

    public static synchronized RoutingOverlayManager getInstance() {
        if (sInstance == null) {
            sInstance = new RoutingOverlayManager();
        }
        return sInstance;
    }

    public void setGraphHopperRoutingOverlay(GraphHopperRoutingOverlay graphHopperRoutingOverlay) {
        mGraphHopperRoutingOverlay = new WeakReference<>(graphHopperRoutingOverlay);
        updateVehicleButtons();
    }

    /**
     * Requests a route through the current waypoints with the chosen vehicle.
     */
    public void startRouting() {
        RoutingOverlayHelper.INSTANCE.performRouting();
    }

    /**
     * Marks the button of the chosen vehicle as selected and the others as not selected.
     */
    public void updateVehicleButtons() {
        GraphHopperRoutingOverlay overlay = mGraphHopperRoutingOverlay.get();
        if (overlay == null) {
            return;
        }
        String vehicle = RoutingOverlayHelper.INSTANCE.getVehicle();
        setSelected(overlay.findViewById(R.id.btnVehicleHike), RoutingOverlayHelper.VEHICLE_HIKE.equals(vehicle));
        setSelected(overlay.findViewById(R.id.btnVehicleMtb), RoutingOverlayHelper.VEHICLE_MTB.equals(vehicle));
        setSelected(overlay.findViewById(R.id.btnVehicleCombi), RoutingOverlayHelper.VEHICLE_COMBI.equals(vehicle));
    }

    /**
     * Click on a vehicle button: the vehicle is stored and an existing route is computed anew with
     * it. Other views are ignored.
     */
    public void onButtonClick(View view) {
        String vehicle;
        int id = view.getId();
        if (id == R.id.btnVehicleHike) {
            vehicle = RoutingOverlayHelper.VEHICLE_HIKE;
        } else if (id == R.id.btnVehicleMtb) {
            vehicle = RoutingOverlayHelper.VEHICLE_MTB;
        } else if (id == R.id.btnVehicleCombi) {
            vehicle = RoutingOverlayHelper.VEHICLE_COMBI;
        } else {
            return;
        }

        if (vehicle.equals(RoutingOverlayHelper.INSTANCE.getVehicle())) {
            return;
        }
        RoutingOverlayHelper.INSTANCE.setVehicle(vehicle);
        updateVehicleButtons();

        GraphHopperRoutingOverlay overlay = mGraphHopperRoutingOverlay.get();
        if (overlay != null) {
            overlay.updateRoute();
        }
    }

    private static void setSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }
}
