package de.jalmetix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.views.GraphHopperRoutingOverlay;

import java.lang.ref.WeakReference;

/**
 * Process-wide access to the routing overlay of the topo map: starts route requests, shows and
 * hides the waypoint options and handles the vehicle buttons (hiking, mountain bike, combined)
 * shown in the overlay.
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

    /**
     * Fades in the options of the selected waypoint.
     */
    public void anim_showWpOptions() {
        final View wpOptions = getWpOptions();
        if (wpOptions == null) {
            return;
        }
        // A running fade-out must not hide the options when it is cut short here.
        wpOptions.animate().setListener(null).cancel();
        if (wpOptions.getVisibility() != View.VISIBLE) {
            wpOptions.setAlpha(0f);
            wpOptions.setVisibility(View.VISIBLE);
        }
        wpOptions.animate().alpha(1f).setDuration(getAnimationDuration(wpOptions));
    }

    /**
     * Fades out the options of the selected waypoint. They end INVISIBLE, as RoutingOverlayHelper
     * hides them, and opaque again, as RoutingOverlayHelper shows them just by visibility.
     */
    public void anim_hideWpOptions() {
        final View wpOptions = getWpOptions();
        if (wpOptions == null || wpOptions.getVisibility() != View.VISIBLE) {
            return;
        }
        wpOptions.animate().setListener(null).cancel();
        wpOptions.animate().alpha(0f).setDuration(getAnimationDuration(wpOptions)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                wpOptions.animate().setListener(null);
                wpOptions.setVisibility(View.INVISIBLE);
                wpOptions.setAlpha(1f);
            }
        });
    }

    private View getWpOptions() {
        GraphHopperRoutingOverlay overlay = mGraphHopperRoutingOverlay.get();
        return overlay == null ? null : overlay.getWpMarkerOptions();
    }

    private static long getAnimationDuration(View view) {
        return view.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    private static void setSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }
}
