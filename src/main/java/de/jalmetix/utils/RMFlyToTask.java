/*
 * Moves the map camera to a target chosen by mode: fixed coordinates, the device's last known
 * location, a track, a shape or a POI search result. A task is built by one of the static generate
 * methods, adjusted with setters, then started with execute. execute works out the
 * FlyToInformation target and, for most modes, may first switch the active region through the
 * activity before calling performFlyTo. performFlyTo either moves the camera on the current GL map
 * or topo map, or parks the task in a static slot and launches a map activity;
 * executeQueuedFlyToTask later takes the task from that slot and runs it there. A static list
 * shared by all instances records running tasks, so a repeated execute is ignored and callers can
 * ask whether any fly-to is running.
 */
package de.jalmetix.utils;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMGenericMapActivity;
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RMTopoMap;
import de.jalmetix.main.RMTopoMapRegionSelection;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.FlyToInformation;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeLayerAPI;
import de.jalmetix.scarpedAPI.StatusCallback;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.scarpedAPI.scarpedAPI;
import de.jalmetix.tracker.RMTrackingService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends StatusCallback so the instance itself can be handed to navigationAPI.flyTo as its
 * callback; the onCompleted and onCanceled overrides end the task.
 */
public class RMFlyToTask extends StatusCallback {
    /**
     * Decides how execute obtains the target, whether a region switch is tried, and what
     * onCompleted highlights.
     */
    public static enum FlyToMode {
        FLY_TO_COORDINATES,
        FLY_TO_USER_POS,
        FLY_TO_TRACK,
        FLY_TO_SHAPE,
        FLY_TO_SEARCH_RESULT_POI,
    };

    /**
     * execute turns FLY_TO_END and FLY_TO_START into the two flags for a track; for a shape it
     * checks only FLY_TO_START.
     */
    public static enum FlyToTrackMode {
        SHOW_COMPLETE_TRACK,
        FLY_TO_START,
        FLY_TO_END,
    };

    public final String TAG = getClass().getName();

    /**
     * Holds a single task, so queueing a second one replaces the first.
     */
    private static RMFlyToTask queuedFlyToTask = null; // null means no flyto task is queued
    /**
     * Static and shared by every instance; execute adds a task, and onCompleted, onCanceled and
     * the early error returns remove it.
     */
    private static final List<RMFlyToTask> tasksInProgress = new ArrayList<RMFlyToTask>();

    private final FlyToMode mode;
    /**
     * Not final because performFlyToOnMapActivity replaces it with the map activity that a queued
     * task finally runs on.
     */
    private RMActivity activity;
    private final ScarpedApp scarpedApp;
    private final TrackManagerAPI trackManagerAPI;
    private final ShapeDatabaseAPI shapeDatabaseAPI;
    private final DynamicRegionsAPI dynamicRegionsAPI;
    private final NavigationAPI navigationAPI;
    private final ScarpedRendererAPI scarpedRendererAPI;
    /**
     * Matched against the shape attribute "fu_db_id" in performFlyTo to find a shape for the POI.
     */
    private long poiGId;
    /**
     * Region name that switchRegionIfNecessaryAndCallPerformFlyTo converts to a region index for
     * POI targets.
     */
    private String poiRegion;

    /**
     * Set by the matching perform method; onCompleted uses whichever is non-null to choose how to
     * highlight, and the GL map view is checked first.
     */
    private RMTopoMap rmTopoMap;
    private RMMapView rmMapView;

    /**
     * Filled in by the generate methods for coordinate and POI modes, and by execute for user
     * position, track and shape; before that it may be null.
     */
    private FlyToInformation flyToInfo;
    private int trackId = TrackManagerAPI.getInvalidTrackId();
    private BigInteger shapeId = scarpedAPI.getInvalidShapeId();

    private FlyToTrackMode flyToTrackMode = FlyToTrackMode.SHOW_COMPLETE_TRACK;
    /**
     * When true, onCompleted selects or highlights the track or shape on the map that was reached.
     */
    private boolean highlightOnCompleted = true;

    /**
     * Passed to the map activity that performFlyTo launches when the current screen cannot show
     * the target.
     */
    private Bundle intentExtras = new Bundle();
    private boolean allowGLMap = true;
    private boolean allowTopoMap = true;
    /**
     * When true, the GL map always jumps to the target instead of animating.
     */
    private boolean skipAnimation = false;

    /**
     * Both listeners are posted with CommonUtils.runOnMainThread rather than called directly.
     */
    private Runnable onCanceledListener = null;
    private Runnable onCompletedListener = null;

    /**
     * Returns true when a task was waiting and has been started on the given activity. The slot is
     * cleared before the task runs, so a task that queues itself again is not wiped out
     * afterwards.
     */
    public static boolean executeQueuedFlyToTask(RMGenericMapActivity activity) {
        if (queuedFlyToTask != null) {
            RMFlyToTask task = queuedFlyToTask;
            queuedFlyToTask = null;
            task.performFlyToOnMapActivity(activity);
            return true;
        }
        return false;
    }

    /**
     * Private so tasks are made only through the generate methods; caches the API handles from the
     * app singleton.
     */
    private RMFlyToTask(RMActivity activity, FlyToMode mode) {
        this.activity = activity;
        this.mode = mode;
        scarpedApp = ScarpedApp.getInstance();
        trackManagerAPI = scarpedApp.getScarpedApp().getTrackManagerAPI();
        shapeDatabaseAPI = scarpedApp.getScarpedApp().getShapeDatabaseAPI();
        dynamicRegionsAPI = scarpedApp.getScarpedApp().getDynamicRegionsAPI();
        navigationAPI = scarpedApp.getScarpedApp().getNavigationAPI();
        scarpedRendererAPI = scarpedApp.getScarpedApp().getScarpedRendererAPI();
    }

    public static RMFlyToTask generateFlyToUserPosition(RMActivity activity){
        RMFlyToTask task = new RMFlyToTask(activity, FlyToMode.FLY_TO_USER_POS);
        return task;
    }

    public static RMFlyToTask generateFlyToTrack(RMActivity activity, int trackId) {
        RMFlyToTask task = new RMFlyToTask(activity, FlyToMode.FLY_TO_TRACK);
        task.trackId = trackId;
        return task;
    }

    public static RMFlyToTask generateFlyToShape(RMActivity activity, BigInteger shapeId) {
        RMFlyToTask task = new RMFlyToTask(activity, FlyToMode.FLY_TO_SHAPE);
        task.shapeId = shapeId;
        return task;
    }

    public static RMFlyToTask generateFlyToCoordinates(RMActivity activity, GeodCoordFloat coordinates) {
        // Uses the same default-distance resource for both the target height and the camera
        // distance.
        return generateFlyToCoordinates(activity, coordinates, PreferenceKeys.getFloatFromResources(R.dimen.flyto_default_distance), PreferenceKeys.getFloatFromResources(R.dimen.flyto_default_distance));
    }

    public static RMFlyToTask generateFlyToCoordinates(RMActivity activity, GeodCoordFloat coordinates, float targetHeight, float distance) {
        RMFlyToTask task = new RMFlyToTask(activity, FlyToMode.FLY_TO_COORDINATES);
        FlyToInformation flyToInfo = new FlyToInformation();
        flyToInfo.setTargetPosition(coordinates);
        flyToInfo.setTargetHeight(targetHeight);
        flyToInfo.setDistance(distance);
        task.flyToInfo = flyToInfo;
        return task;
    }

    /**
     * Uses the given FlyToInformation object as it is; execute only checks isValid before flying.
     */
    public static RMFlyToTask generateFlyToCoordinates(RMActivity activity, FlyToInformation flyToInformation) {
        RMFlyToTask task = new RMFlyToTask(activity, FlyToMode.FLY_TO_COORDINATES);
        task.flyToInfo = flyToInformation;
        return task;
    }

    public static RMFlyToTask generateFlyToPoiSearchResult(RMActivity activity, POISearcher.SearchData searchResult){
        RMFlyToTask task = new RMFlyToTask(activity, FlyToMode.FLY_TO_SEARCH_RESULT_POI);

        float[] alt = new float[1];
        if (!ScarpedApp.getInstance().getScarpedApp().getGeoProcessingAPI().getHeightFieldSample(searchResult.coordinate, alt)) {
            alt[0] = 0F;
        }

        // Target height and distance both come from the default-distance resource, as for a
        // user-position flight.
        FlyToInformation flyToInfo = new FlyToInformation();
        flyToInfo.setTargetPosition(searchResult.coordinate);
        flyToInfo.setTargetHeight(PreferenceKeys.getFloatFromResources(R.dimen.flyto_default_distance));
        flyToInfo.setDistance(PreferenceKeys.getFloatFromResources(R.dimen.flyto_default_distance));
        task.flyToInfo = flyToInfo;
        // Stored for performFlyTo, which looks for a matching shape, and for the region switch,
        // which prefers the POI's own region.
        task.poiGId = searchResult.gid;
        task.poiRegion = searchResult.region;
        return task;
    }

    /**
     * Does nothing if this same instance is already listed as in progress.
     */
    public void execute() {
        if (tasksInProgress.contains(this)) {
            return;
        }
        // Added before any asynchronous step, so an execute call that arrives while the location
        // or region request is still pending is ignored.
        tasksInProgress.add(this);

        if(mode == FlyToMode.FLY_TO_USER_POS){
            // The target is known only once the last known location arrives, so flyToInfo is built
            // inside the success callback.
            RMLocationUtils.requestLastKnownLocation(activity, new RMLocationUtils.LocationRequestCallback() {
                @Override
                public void onRequestSuccessful(Location location) {
                    Log.d(TAG, "onRequestSuccessful()");
                    GeodCoordFloat userPosition = Utils.convertToGeodCoordFloat(location);
                    flyToInfo = new FlyToInformation();
                    flyToInfo.setTargetPosition(userPosition);
                    flyToInfo.setTargetHeight(PreferenceKeys.getFloatFromResources(R.dimen.flyto_default_distance));
                    flyToInfo.setDistance(PreferenceKeys.getFloatFromResources(R.dimen.flyto_default_distance));
                    switchRegionIfNecessaryAndCallPerformFlyTo();
                }
                @Override
                public void onRequestFailed(RMLocationUtils.RequestError errorCode) {
                    // On failure the task leaves the in-progress list, because no flight will
                    // follow.
                    tasksInProgress.remove(RMFlyToTask.this);
                    RMLocationUtils.handleError(errorCode, this, true);
                }
            }, false);
        } else if (mode == FlyToMode.FLY_TO_TRACK) {
            if (trackManagerAPI.trackExists(trackId)) {
                long trackSampleCount = trackManagerAPI.calculateSampleCount(trackId);

                // A track with no samples is rejected unless the tracking service is currently
                // recording it. For example, a just-started recording with 0 samples still flies,
                // while a stored track with 0 samples shows the toast.
                if (trackId != RMTrackingService.getCurrentTrackingTrackId() && trackSampleCount < 1) {
                    CommonUtils.showStyledToast(activity, CommonUtils.translateString("TrackDoesNotContainAnySample"), Toast.LENGTH_LONG);
                    tasksInProgress.remove(this);
                    return;
                }

                // Turns on rendering for the track so it is visible when the camera arrives.
                RMTrackRenderingPreferences.ensureTrackRenderingEnabled(trackId);

                boolean flyToEnd = (flyToTrackMode == FlyToTrackMode.FLY_TO_END);
                boolean flyToStart = (flyToTrackMode == FlyToTrackMode.FLY_TO_START);
                // SHOW_COMPLETE_TRACK passes false for both flags, and the current camera is
                // passed to getFlyToInfo along with them.
                flyToInfo = trackManagerAPI.getFlyToInfo(trackId, navigationAPI.getCamera(), flyToEnd, flyToStart);
                if (flyToInfo != null && flyToInfo.isValid()) {
                    switchRegionIfNecessaryAndCallPerformFlyTo();
                }
            } else {
                CommonUtils.showStyledToast(activity, CommonUtils.translateString("TrackDoesNotExist"), Toast.LENGTH_SHORT);
                tasksInProgress.remove(this);
                return;
            }
        } else if (mode == FlyToMode.FLY_TO_SHAPE) {
            boolean flyToStart = (flyToTrackMode == FlyToTrackMode.FLY_TO_START);
            flyToInfo = shapeDatabaseAPI.getFlyToInformation(shapeId, flyToStart);
            if (flyToInfo != null && flyToInfo.isValid()) {
                ShapeLayerAPI shapeLayerAPI = scarpedApp.getScarpedApp().getShapeLayerAPI();
                // Enables rendering in every shape layer that lists the shape's class, then stores
                // the layer enabled states.
                StringArray shapeClasses = new StringArray();
                shapeClasses.add(shapeDatabaseAPI.getClass(shapeId));
                StringArray layers = shapeLayerAPI.listShapeLayersContainingShapeFromClassList(shapeClasses);
                for(int i=0; i< layers.size(); i++) {
                    shapeLayerAPI.enableShapeRendering(layers.get(i));
                }
                ScarpedApp.storeShapelayersEnabledState();

                // Shape targets go straight to performFlyTo, without the region check used by the
                // other modes.
                performFlyTo();
            }
        } else if (mode == FlyToMode.FLY_TO_COORDINATES) {
            if (flyToInfo.isValid()) {
                switchRegionIfNecessaryAndCallPerformFlyTo();
            }
        } else if (mode == FlyToMode.FLY_TO_SEARCH_RESULT_POI) {
            if(flyToInfo.isValid()){
                switchRegionIfNecessaryAndCallPerformFlyTo();
            }
        }
    }

    /**
     * Chooses the region to fly in. A POI's named region comes first; otherwise the first suitable
     * region containing the target (or, for tracks, the track) is used.
     */
    private void switchRegionIfNecessaryAndCallPerformFlyTo() {
        Log.d(TAG, "startTask()");

        GeodCoordFloat targetCoordinate = flyToInfo.getTargetPosition();

        // Determine target region
        ScarpedApp scarpedApp = this.scarpedApp;
        // With a connection, any containing region qualifies; without one, only regions that
        // isRegionActivateable reports as activatable.
        boolean includeSwitchRegion = scarpedApp.isConnectionEstablished(false);
        long currentRegion = dynamicRegionsAPI.getActiveRegion();
        UIntArray containingRegionIndices = dynamicRegionsAPI.getContainingRegions(targetCoordinate);
        long targetRegion = DynamicRegionsAPI.getInvalidRegionIndex();

        if(mode == FlyToMode.FLY_TO_TRACK){
            // For tracks the candidate list is replaced by the regions the track manager reports
            // for the whole track.
            containingRegionIndices = trackManagerAPI.getContainingRegions(trackId, dynamicRegionsAPI);
        } else if (mode == FlyToMode.FLY_TO_SEARCH_RESULT_POI) {
            targetRegion = dynamicRegionsAPI.getRegionIndex(poiRegion);
        }

        if (targetRegion == DynamicRegionsAPI.getInvalidRegionIndex()) {
            // The first qualifying region in list order wins. For example, with candidates [4, 7],
            // no connection, and only region 7 activatable, the target becomes 7.
            for (int i = 0; i < containingRegionIndices.size(); ++i) {
                long region = containingRegionIndices.get(i);
                if (includeSwitchRegion || dynamicRegionsAPI.isRegionActivateable(region)) {
                    targetRegion = region;
                    break;
                }
            }
        }

        Log.d(TAG, "currentRegion =  " + currentRegion);
        Log.d(TAG, "targetRegion =  " + targetRegion);

        // Same region: fly at once. Another valid region: switch first. No region found: fly
        // anyway and let performFlyTo check the map bounds.
        if (targetRegion == currentRegion) {
            performFlyTo();
        } else if (targetRegion != DynamicRegionsAPI.getInvalidRegionIndex()) {
            Log.d(TAG, "Switching to region " + targetRegion);

            final long finalTargetRegion = targetRegion;

            // The completion handler casts the finished task to ScarpedApp.ActivateRegionTask. It
            // flies if the switch succeeded, or if the target region is active anyway; a failed
            // switch that left a different region active stops the flight.
            activity.selectRegion(
                    finalTargetRegion,
                    true,
                    true,
                    new TaskCompletionDelegate() {
                        @Override
                        public void onTaskCompleted(AsyncTask<?, ?, ?> task) {
                            // Do not perform the task if the region switch failed and still a different region is active
                            if (!((ScarpedApp.ActivateRegionTask)task).isFailed() || (dynamicRegionsAPI.getActiveRegion() == finalTargetRegion)) {
                                performFlyTo();
                            }
                        }
                    }
            );
        } else
            performFlyTo();
    }

    /**
     * Entry point for a task taken from the queue: points the task at the newly opened map
     * activity, then flies without repeating execute.
     */
    public void performFlyToOnMapActivity(RMGenericMapActivity activity) {
        this.activity = activity;
        performFlyTo();
    }

    private void performFlyTo() {
        Log.d(TAG, "performFlyTo()");

        if (mode == FlyToMode.FLY_TO_SEARCH_RESULT_POI) {
            // Looks up at most one shape whose "fu_db_id" attribute equals the POI's gid.
            ShapeIDArray shapeCollection = shapeDatabaseAPI.filterShapes(shapeDatabaseAPI.filterByAttributeValueEquals("fu_db_id",String.valueOf(poiGId)), 1L);
            RMFlyToTask flyToTask;
            if (!shapeCollection.isEmpty() &&!shapeCollection.get(0).equals(scarpedAPI.getInvalidShapeID())) { //shape was found
                // If a shape is found, a child task flies to it, which also enables its layers and
                // highlights it; otherwise a child task flies to the same coordinates.
                flyToTask = generateFlyToShape(activity, shapeCollection.get(0));
            } else { //no shape was found
                flyToTask = generateFlyToCoordinates(activity, flyToInfo.getTargetPosition(), flyToInfo.getTargetHeight(), flyToInfo.getDistance());
            }
            // The child forwards its completion and cancellation to this task, so this task leaves
            // the in-progress list and notifies its own listeners when the child finishes.
            flyToTask.setOnCompletedListener(this::onCompleted);
            flyToTask.setOnCanceledListener(this::onCanceled);
            flyToTask.execute();
            return;
        }

        GeodCoordFloat targetGeodCoord = flyToInfo.getTargetPosition();
        // A map counts only if it is allowed by its setter and the target lies inside that map's
        // valid area.
        boolean supportedByGlMap = allowGLMap && RMLocationUtils.checkIfLocationIsValidForGLMap(targetGeodCoord, false);
        boolean supportedByTopoMap = allowTopoMap && RMLocationUtils.checkIfLocationIsValidForTopoMap(targetGeodCoord, false);
        // Last used map mode 3 with a supported target skips the GL map
        boolean preferTopoMap = Config.REMEMBER_LAST_USED_MAP && RMGenericMapActivity.getLastUsedMapMode() == 3 && supportedByTopoMap;

        // Stays on the current topo map, except on the region-selection subclass, which is sent
        // down the other branches.
        if (supportedByTopoMap && activity instanceof RMTopoMap && !(activity instanceof RMTopoMapRegionSelection)) {
            Log.d(TAG, "Running on TopoMap...");
            performFlyToOnRMTopoMap((RMTopoMap)activity);
        } else if (supportedByGlMap && !preferTopoMap) {
            if (activity instanceof RMMapView) {
                Log.d(TAG, "Running on GL Map...");
                performFlyToOnRMMapView((RMMapView) activity);
            } else {
                // Queued before the map activity starts, so that screen can pick the task up
                // through executeQueuedFlyToTask.
                queuedFlyToTask = this;
                String action;
                // Opens the 3D view when the remembered map mode is 1, and the 2D view otherwise.
                if (Config.REMEMBER_LAST_USED_MAP && RMGenericMapActivity.getLastUsedMapMode() == 1)
                    action = QuickLinkFactory.IntentAction3DView;
                else
                    action = QuickLinkFactory.IntentAction2DView;
                QuickLinkFactory.startActivity(activity, action, "", intentExtras);
            }
        } else if (supportedByTopoMap && Config.ENABLED_OSM) {
            // Falls back to the topo map only when OSM is enabled; the fallback toast is skipped
            // when the topo map was the preferred choice anyway.
            if (!preferTopoMap)
                CommonUtils.showStyledToast(getMessageTopoMapFallback());
            queuedFlyToTask = this;

            Log.d(TAG, "Starting TopoMap...");
            QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionOSM, "", intentExtras);
        } else {
            // Neither map can show the target, so only a message is shown and nothing is queued.
            CommonUtils.presentMessage(getMessageOutsideOfMapBounds());
        }
    }

    private void performFlyToOnRMMapView(RMMapView mapView) {
        // Kept so onCompleted can reach this map's GLView for highlighting.
        rmMapView = mapView;

        if (flyToInfo != null && flyToInfo.isValid()) {
            GeodCoordDouble mapPos = navigationAPI.getVirtualUserPosition();
            GeodCoordFloat targetPos = flyToInfo.getTargetPosition();

            // Leave the follow user mode if it is enabled
            if (navigationAPI.getCurrentNavigationMode() == NavigationAPI.NavigationMode.FollowUserNavigation) {
                // Follow-user mode is switched off before moving the camera.
                scarpedApp.toggleUserNavigationMode(mapView, false);
            }

            // Location objects are used only so distanceTo gives the distance in metres between
            // the current virtual position and the target.
            Location mapLoc = new Location("location");
            mapLoc.setLatitude(mapPos.getLat());
            mapLoc.setLongitude(mapPos.getLon());

            Location targetLoc = new Location("location");
            targetLoc.setLatitude(targetPos.getLat());
            targetLoc.setLongitude(targetPos.getLon());

            // Only animated flight over distances < 50km
            float flyToCameraDistance = mapLoc.distanceTo(targetLoc);
            // Example: at 12 km with animation allowed, navigationAPI.flyTo animates and reports
            // back to this task. At 80 km, or with skipAnimation set, setCameraTarget jumps there
            // and keeps the current heading and pitch.
            if (flyToCameraDistance < 50000.0 && !skipAnimation) {
                Log.d("RMFlyToTask", "Starting mNavAPI.FlyTo()");
                GLView glView = mapView.getGLView();
                if(glView != null) {
                    glView.setContinuousRedraw(false);
                }

                // This task is passed as the StatusCallback for the animated flight.
                navigationAPI.flyTo(
                            flyToInfo.getTargetPosition(),
                            flyToInfo.getTargetHeight(),
                            flyToInfo.getDistance(),
                            this);

                Log.i(TAG, "FlyTo executed.");
            } else {
                // jumpTo()
                navigationAPI.setCameraTarget(flyToInfo.getTargetPosition(),
                        flyToInfo.getTargetHeight(),
                        flyToInfo.getDistance(),
                        navigationAPI.getHeading(),
                        navigationAPI.getPitch());
                // A jump has no callback, so completion is signalled here straight away.
                onCompleted();
                Log.i(TAG, "JumpTo executed.");
            }

        }
    }

    private void performFlyToOnRMTopoMap(RMTopoMap topoMap) {
        // Kept so onCompleted takes the topo branch for highlighting.
        rmTopoMap = topoMap;

        RMTopoManager topoManager = RMTopoManager.Companion.getInstance();

        // Only the target position's validity is checked here, while the GL path checks the whole
        // FlyToInformation.
        if (flyToInfo != null && flyToInfo.getTargetPosition().isValid()) {
            double zoom;

            zoom = topoManager.computeZoomFromDistance(flyToInfo.getDistance());

            // The zoom level comes from the requested distance, and the camera eases there over
            // 1000 ms. The map's cancel and finish callbacks lead to onCanceled and onCompleted.
            topoManager.easeCameraToPosition(
                    new LatLng(flyToInfo.getTargetPosition().getLat(), flyToInfo.getTargetPosition().getLon()),
                    zoom,
                    1000,
                    new MapboxMap.CancelableCallback() {
                        @Override
                        public void onCancel() {
                            onCanceled();
                        }

                        @Override
                        public void onFinish() {
                            onCompleted();
                        }
                    });
        }
    }

    @Override
    public void onCanceled() {
        Log.d(TAG, "FlyTo canceled.");
        // Removes the task so a later execute of the same instance runs again.
        tasksInProgress.remove(this);
        if (onCanceledListener != null)
            CommonUtils.runOnMainThread(onCanceledListener);
    }

    @Override
    public void onCompleted() {
        Log.d(TAG, "FlyTo completed.");
        tasksInProgress.remove(this);

        if (rmMapView != null) {
            GLView glView = rmMapView.getGLView();
            if(glView != null) {
                glView.setContinuousRedraw(false);
            }

            // Starts with the invalid renderable id, which a valid track id or shape id replaces
            // according to the mode.
            BigInteger renderableId = scarpedAPI.getInvalidShapeRenderableID();

            if(mode == FlyToMode.FLY_TO_TRACK && trackId != TrackManagerAPI.getInvalidTrackId()) {
                renderableId = trackManagerAPI.getTrackRenderableId(trackId);
            }

            if(mode == FlyToMode.FLY_TO_SHAPE && !shapeId.equals(scarpedAPI.getInvalidShapeId())) {
                renderableId = shapeDatabaseAPI.getShapeRenderableIDFromShapeID(shapeId);
            }

            // Marks the renderable as picked, then shows the POI balloon only if the renderer
            // suggests a screen position, returned through the one-element arrays.
            if (highlightOnCompleted && glView != null) {
                glView.setLastPickedRenderableID(renderableId);

                float[] markerPositionX = new float[1];
                float[] markerPositionY = new float[1];

                if(scarpedRendererAPI.suggestShapeRenderableMarkerPosition(renderableId, markerPositionX, markerPositionY)) {
                    glView.showPOIBalloon(markerPositionX[0], markerPositionY[0]);
                }
            }
        } else if (rmTopoMap != null) {
            // On the topo map a track is selected with its rendering re-enabled, and a shape is
            // highlighted by id.
            RMTopoManager topoManager = RMTopoManager.Companion.getInstance();

            if (highlightOnCompleted) {
                if (mode == FlyToMode.FLY_TO_TRACK && trackId != TrackManagerAPI.getInvalidTrackId()) {
                    RMTrackRenderingPreferences.ensureTrackRenderingEnabled(trackId);
                    topoManager.selectTrack(trackId, true);

                } else if (mode == FlyToMode.FLY_TO_SHAPE && !shapeId.equals(scarpedAPI.getInvalidShapeId())) {
                    topoManager.highlightShape(shapeId);
                }
            }
        }
        // Runs after the highlighting, whichever map was used.
        if (onCompletedListener != null)
            CommonUtils.runOnMainThread(onCompletedListener);
    }

    private String getMessageOutsideOfMapBounds() {
        // User-position flights get their own wording; every other mode uses the generic
        // map-target message.
        if (mode == FlyToMode.FLY_TO_USER_POS)
            return CommonUtils.translateString("topomap_pos_outofarea");
        return CommonUtils.translateString("map_target_outofarea");
    }

    private String getMessageTopoMapFallback() {
        // Same split as the out-of-bounds message, for the toast shown when falling back to the
        // topo map.
        if (mode == FlyToMode.FLY_TO_USER_POS)
            return CommonUtils.translateString("user_pos_outofarea_topomap_fallback");
        return CommonUtils.translateString("map_target_outofarea_topomap_fallback");
    }

    /**
     * Must be called before execute, which reads the mode while building the flight for tracks and
     * shapes.
     */
    public void setFlyToTrackMode(FlyToTrackMode mode) {
        this.flyToTrackMode = mode;
    }

    public void setIntentExtras(Bundle bundle) {
        intentExtras = bundle;
    }

    public void setAllowGLMap(boolean allowGLMap) {
        this.allowGLMap = allowGLMap;
    }

    public void setAllowTopoMap(boolean allowTopoMap) {
        this.allowTopoMap = allowTopoMap;
    }

    public void setSkipAnimation(boolean skipAnimation) {
        this.skipAnimation = skipAnimation;
    }

    public void setOnCanceledListener(Runnable listener) {
        onCanceledListener = listener;
    }

    public void setOnCompletedListener(Runnable listener) {
        onCompletedListener = listener;
    }

    /**
     * True while any instance is between execute and its completion, cancellation or error return.
     */
    public static boolean executingTasks() {
        return !tasksInProgress.isEmpty();
    }
}
