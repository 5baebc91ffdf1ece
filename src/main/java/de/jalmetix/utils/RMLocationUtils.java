/*
 * Gets the device's last known location behind the fine-location permission and checks whether
 * positions fall inside the areas the maps cover. requestLastKnownLocation goes through
 * RMPermissionRequests, then checks GPS, then reads ScarpedApp's cached location. Each failure
 * becomes a RequestError handed to handleError, which either shows a prompt itself or forwards the
 * error to the callback. The checkIfLocationIsValid overloads convert Location and GeodCoordFloat
 * values into the type their base overload takes, and can show an out-of-area message.
 */
package de.jalmetix.utils;

import android.Manifest;
import android.location.Location;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.GeodCoordFloat;

public class RMLocationUtils {

    // Signature of the callback that is called after requesting the last known location
    public interface LocationRequestCallback {
        void onRequestSuccessful(Location location);
        void onRequestFailed(RequestError error);
    }

    // Possible reasons the request failed
    public enum RequestError {
        NO_LOCATION_PERMISSION,
        GPS_IS_NOT_ACTIVATED,
        NO_VALID_LOCATION
    }

    // Requests the last known location
    // Shows prompts at errors
    public static void requestLastKnownLocation(final AppCompatActivity activity, final LocationRequestCallback callback) {
        // Defaults to internal handling, so failures show prompts and onRequestFailed is never
        // called on this path.
        requestLastKnownLocation(activity, callback, true);
    }

    // If handleErrorsInternally == true, we show prompts at errors
    public static void requestLastKnownLocation(final AppCompatActivity activity, final LocationRequestCallback callback, final boolean handleErrorsInternally) {
        // Both outcomes are delivered inside the permission callback, so the result may arrive
        // after this method has returned.
        RMPermissionRequests.performActionThatRequiresPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, new RMPermissionRequests.PermissionRequestCallback() {
            @Override
            public void onPermissionGranted() {
                // GPS is checked before the cached location is read, so with GPS off the result is
                // GPS_IS_NOT_ACTIVATED even when a cached location exists.
                if (!ScarpedApp.isGpsActivated()) {
                    handleError(RequestError.GPS_IS_NOT_ACTIVATED, callback, handleErrorsInternally);
                    return;
                }

                Location currentLocation = ScarpedApp.getInstance().getLastKnownLocation();
                // A null location means no fix is available, which becomes NO_VALID_LOCATION.
                if (currentLocation == null) {
                    handleError(RequestError.NO_VALID_LOCATION, callback, handleErrorsInternally);
                    return;
                }

                Log.e("LocationUtils", currentLocation.toString());
                callback.onRequestSuccessful(currentLocation);
            }

            @Override
            public void onPermissionDenied() {
                handleError(RequestError.NO_LOCATION_PERMISSION, callback, handleErrorsInternally);
            }
        });
    }

    // Prompts the user if errors are handled internally
    // Passes the responsibility for handling the error to the given callback otherwise
    public static void handleError(RequestError error, final LocationRequestCallback callback, final boolean handleErrorsInternally) {
        // With external handling every error goes to onRequestFailed and nothing is shown to the
        // user.
        if (!handleErrorsInternally) {
            callback.onRequestFailed(error);
            return;
        }

        // With internal handling the callback is not told about the failure at all; only the
        // prompt below, if any, reflects it.
        switch (error) {
            case GPS_IS_NOT_ACTIVATED:
                ScarpedApp.showGPSInfowindow();
                break;
            // In the shown flow, onPermissionDenied is reached only from the Cancel button of the
            // denial dialog in RMPermissionRequests, so no second prompt is added here.
            case NO_LOCATION_PERMISSION:
                break;
            case NO_VALID_LOCATION:
                CommonUtils.presentMessage("noUserPosition");
                break;

        }
    }

    // Returns true if the user position is valid
    // If a position is not within the maps bounds, it shows a descriptive error message
    public static boolean checkIfLocationIsValidForGLMap(final GeodCoordDouble coordinate, final boolean showErrorMessage) {
        // The navigation API alone decides validity; the GeodCoordFloat and Location overloads
        // convert and end up here.
        boolean isValidPosition = ScarpedApp.getInstance().getScarpedApp().getNavigationAPI().isValidUserPosition(coordinate);

        if(!isValidPosition) {
            if (showErrorMessage) {
                CommonUtils.presentMessage("map_pos_outofarea");
            }

            return false;
        }

        return true;
    }

    // Same as above overload, just for GeodCoordFloat objects
    public static boolean checkIfLocationIsValidForGLMap(final GeodCoordFloat location, final boolean showErrorMessage) {
        return checkIfLocationIsValidForGLMap(Utils.convertToGeodCoordDouble(location), showErrorMessage);
    }

    // Same as above overload, just for Location objects
    public static boolean checkIfLocationIsValidForGLMap(final Location location, final boolean showErrorMessage) {
        return checkIfLocationIsValidForGLMap(Utils.convertToGeodCoordDouble(location), showErrorMessage);
    }

    public static boolean checkIfLocationIsValidForTopoMap(final LatLng latLng, final boolean showErrorMessage) {
        // A null bounding box means no topo area is defined, so every position counts as valid.
        LatLngBounds boundingBox = RMTopoManager.Companion.getDefaultBoundingBox();
        
        if(boundingBox != null && !boundingBox.contains(latLng)) {
            if(showErrorMessage)
                CommonUtils.presentMessage("topomap_pos_outofarea");

            return false;
        }

        return true;
    }

    public static boolean checkIfLocationIsValidForTopoMap(final Location location, final boolean showErrorMessage) {
        // Only latitude and longitude are carried over; altitude and accuracy play no part in the
        // check.
        return checkIfLocationIsValidForTopoMap(new LatLng(location.getLatitude(), location.getLongitude()), showErrorMessage);
    }

    public static boolean checkIfLocationIsValidForTopoMap(final GeodCoordFloat geodCoordFloat, final boolean showErrorMessage) {
        return checkIfLocationIsValidForTopoMap(Utils.convertToLatLng(geodCoordFloat), showErrorMessage);
    }
 
}
