package de.jalmetix.utils;

import android.graphics.Point;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import de.jalmetix.main.RMTopoMap;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.MLTIDArray;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.TaskState;
import de.jalmetix.scarpedAPI.UIntArray;

import java.io.File;
import java.math.BigInteger;

/**
 * Interface for MLT server communication
 */
public interface MLTServerCommunication
{
    /**
     * Returns the user id of the logged-in user.
     */
    long getLoggedInUID();

    /**
     * Returns a MLTIDArray with the ids of the MLT tracks.
     */
    MLTIDArray getMLTTrackIds();

    /**
     * Returns a UIntArray with the ids of the enabled users
     */
    UIntArray getEnabledMLTUsers();

    /**
     * returns the current state of a "Task"
     */
    TaskState getTaskState(int taskId);

    /**
     * returns whether the MLT client has been started.
     */
    boolean isMLTStarted();

    /**
     * Starts the MLT client.
     */
    void startMLT();

    /**
     * Stops the MLT client.
     */
    void stopMLT();

    /**
     * Restarts the MLT client.
     */
    void restartMLT();

    /**
     * Enables or disables helicopter mode.
     */
    void setHelicopterMode(boolean helicopterMode);

    /**
     * Returns whether helicopter mode is enabled.
     */
    boolean getHelicopterMode();

    /**
     * Returns the associated track id for a user.
     */
    int getTrackIdOfUser(long userId);

    /**
     * Returns the user id associated to a track id.
     */
    long getUserIdOfTrack(int trackId);

    /**
     * Returns the label of a MLT user for use on the map.
     */
    String getMLTUserLabelOnMap(long userId);

    /**
     * Returns the label of a MLT device for use on the map.
     */
    String getMLTDeviceLabelOnMap(BigInteger objectId);

    /**
     * Sends the current position to the server.
     */
    void sendPosition(float latitude, float longitude, float altitude,
                             long acquisitionTimestamp);

    /**
     * Called when map is created to set additional options, etc.
     */
    void onMapboxMapCreated(MapboxMap map);

    /**
     * Called when a style has been loaded.
     */
    void onMapboxStyleLoaded();

    /**
     * Called when the Topo2D map is resumed from background.
     */
    void onTopoMapResume(RMTopoMap map);

    /**
     * Callback when a click has been performed on a MLT feature in the Topo2D map.
     */
    void processMLTClickOnTopoMap(Feature feature, Point point, BalloonOverlayView balloon);

    /**
     * Callback when a shape renderable has been clicked.
     */
    boolean processClickOnShapeRenderable(GLView view, BigInteger objectId,
                                                 Point point, BalloonOverlayView overlay);

    /**
     * Callback when a click has been performed on a MLT track in the Topo2D map.
     */
    void processTrackClickOnTopoMap(int trackId, Point point, BalloonOverlayView balloon);

    /**
     * Returns the MLT user name for a track, if a MLT user is using this track.
     */
    String getMLTUserNameForTrack(int trackId);

    /**
     * Updates the highlighting for MLT shape renderables on Topo2D maps.
     */
    void updateMLTHighlightingOnTopoMap(BigInteger selectedObjectID);

    /**
     * Returns the MLT client log file.
     */
    File getLogFile();

    /**
     * Returns the local position of a MLT user, or invalid if not currently available.
     */
    GeodCoordFloat getMLTUserPosition(long userId);

    /**
     * Returns the user icon PNG filename (without PNG extension) for a user, if available.
     */
    String getUserIcon(long mltUserId);

    /**
     * Returns the user marker color for a user, if availabe.
     */
    int getUserColor(long mltUserId);

    /**
     * Checks whether a MLT user is currently enabled.
     */
    boolean isMLTUserEnabled(long userId);

    /**
     * Returns the ids of the enabled MLT devices.
     */
    ShapeIDArray getEnabledMLTDevices();

    /**
     * Returns the position of the MLT device.
     */
    GeodCoordFloat getMLTDevicePosition(BigInteger objectId);

    /**
     * Returns the MLT device icon name.
     */
    String getDeviceIcon(BigInteger objectId);

    /**
     * Returns the MLT device marker color.
     */
    int getDeviceColor(BigInteger objectId);
}
