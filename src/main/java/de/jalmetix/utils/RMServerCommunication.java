/*
 * Implements MLTServerCommunication as a lazily created singleton in which almost every operation
 * does nothing or returns a fixed value. Queries return invalid ids, an empty track id array,
 * Finished task states, black colours, false flags and null labels, positions and device arrays.
 * Map and click callbacks are ignored, and sendPosition discards its arguments. Only getLogFile
 * computes something, a log file path derived from the app's persistents path.
 */
package de.jalmetix.utils;

import android.graphics.Color;
import android.graphics.Point;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import de.jalmetix.main.RMTopoMap;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.MLTIDArray;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.TaskState;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.scarpedAPI.scarpedAPI;

import java.io.File;
import java.math.BigInteger;

public class RMServerCommunication implements MLTServerCommunication {

    private static RMServerCommunication instance = null;

    /**
     * The instance is created on the first call, and later calls return that same object.
     */
    public static RMServerCommunication getInstance(){
        if (instance == null)
            init();

        return instance;
    }

    private static void init() {
        instance = new RMServerCommunication();
    }

    // MLT -----------------------------------------------------------------------------------------
    @Override
    public void startMLT() {

    }

    @Override
    public void stopMLT() {

    }

    @Override
    public void restartMLT() {
        // Stop then start, both of which are empty here, so a restart has no effect.
        stopMLT();
        startMLT();
    }

    @Override
    public MLTIDArray getMLTTrackIds() {
        // An empty array rather than null, so callers can iterate it directly.
        return new MLTIDArray();
    }

    @Override
    public int getTrackIdOfUser(long nid) {
        // No user is ever mapped to a track, and the reverse lookup below likewise yields the
        // invalid user id.
        return TrackManagerAPI.getInvalidTrackId();
    }

    @Override
    public long getUserIdOfTrack(int tid) {
        return scarpedAPI.getInvalidUID();
    }

    @Override
    public TaskState getTaskState(int tid) {
        // Every track id is reported as Finished.
        return TaskState.Finished;
    }

    @Override
    public long getLoggedInUID() {
        return scarpedAPI.getInvalidUID();
    }

    @Override
    public File getLogFile() {
        File old = new File(ScarpedApp.getInstance().getScarpedApp().getConfigurationAPI().getPaths().getApplicationDataPath() + "/mq.log");
        // Appends "../../mq.log" straight onto the persistents path by string concatenation, so
        // the file sits two directory levels above it.
        File nu = new File(ScarpedApp.getInstance().getPersistentsPath() + "../../mq.log");

        return nu;
    }

    @Override
    public int getDeviceColor(BigInteger nid) {
        // Every device and every user gets black.
        return Color.BLACK;
    }

    @Override
    public int getUserColor(long uid) {
        return Color.BLACK;
    }

    @Override
    public String getDeviceIcon(BigInteger nid) {
        // Device icons come back null while user icons come back as an empty string, so callers
        // must handle both.
        return null;
    }

    @Override
    public String getUserIcon(long uid) {
        return "";
    }

    @Override
    public boolean isMLTStarted() {
        // MLT never reports as started, yet every user counts as enabled below.
        return false;
    }

    @Override
    public boolean isMLTUserEnabled(long nid) {
        return true;
    }

    @Override
    public ShapeIDArray getEnabledMLTDevices() {
        // Unlike getMLTTrackIds, both enabled lists are null, not empty arrays.
        return null;
    }

    @Override
    public UIntArray getEnabledMLTUsers() {
        return null;
    }

    @Override
    public boolean getHelicopterMode() {
        return false;
    }

    /**
     * Ignores its argument, so getHelicopterMode stays false.
     */
    @Override
    public void setHelicopterMode(boolean onOff) {}

    @Override
    public String getMLTDeviceLabelOnMap(BigInteger nid) {
        return null;
    }

    @Override
    public String getMLTUserLabelOnMap(long uid) {
        return null;
    }

    @Override
    public String getMLTUserNameForTrack(int tid) {
        return null;
    }

    @Override
    public GeodCoordFloat getMLTDevicePosition(BigInteger nid) {
        return null;
    }

    @Override
    public GeodCoordFloat getMLTUserPosition(long uid) {
        return null;
    }

    @Override
    public void updateMLTHighlightingOnTopoMap(BigInteger nid) {

    }

    // MapBox callbacks ----------------------------------------------------------------------------

    @Override
    public void processMLTClickOnTopoMap(Feature feature, Point point, BalloonOverlayView balloonOverlayView) {

    }

    @Override
    public void processTrackClickOnTopoMap(int tid, Point point, BalloonOverlayView balloonOverlayView) {

    }


    @Override
    public boolean processClickOnShapeRenderable(GLView glView, BigInteger nShapeReleaseId, Point fp, BalloonOverlayView bov) {
        // Returning false leaves the click unconsumed for other handlers.
        return false;
    }

    @Override
    public void onMapboxMapCreated(MapboxMap mapboxMap) {

    }

    @Override
    public void onMapboxStyleLoaded() {

    }

    @Override
    public void onTopoMapResume(RMTopoMap topoMap) {

    }

    @Override
    public void sendPosition(float latitude, float longitude, float altitude, long timestamp) {

    }



}
