/*
 * Runnable that copies the map camera's position and zoom-derived height into the topo map's
 * previous-position fields, which cameraPositionHasChanged compares against to skip repeated
 * camera updates.
 */
package de.jalmetix.main;

import com.mapbox.mapboxsdk.geometry.LatLng;

import de.jalmetix.utils.Utils;

class RMTopoMapPreviousPositionUpdater implements Runnable {
    final RMTopoMap topoMap;

    RMTopoMapPreviousPositionUpdater(final RMTopoMap topoMap) {
        this.topoMap = topoMap;
    }

    @Override
    public void run() {
        final LatLng camPos = topoMap.mTopoManager.getCameraPosition();
        final double   camPosHeight = topoMap.mTopoManager.computeDistanceFromZoom(topoMap.mTopoManager.getCameraZoomLevel());
        topoMap.previousVirtualUserPosition       = Utils.convertToGeodCoordDouble(camPos);
        topoMap.previousVirtualUserPositionHeight = camPosHeight;
    }
}
