package de.jalmetix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import de.jalmetix.main.RMMapView;
import de.jalmetix.scarpedAPI.FlyToInformation;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.StatusCallback;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.scarpedAPI;

import java.math.BigInteger;

/**
 * Handles the end of a FlyTo camera flight. Depending on the flight mode, it opens a POI balloon,
 * resumes following the user or starts panorama mode.
 */
public class RMFlyToListener extends StatusCallback {

    /**
     * Log tag.
     */
    public static final String TAG = "RMFlyToListener";

    /**
     * Both callbacks read this, so setFlightMode must be called before a flight ends.
     */
    private FlightMode mFlightMode;  // remember current fly mode

    public enum FlightMode {
        FLYTOPOI,
        FLYTOPOS,
        FLYBEFOREPANORAMAMODE,
    }

	/**
	 * Handler that receives a message when a FlyTo to a position is canceled.
	 */
	final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
		}
	};
	
	private GLRenderer mGLRenderer;
	private Context mContext;
	private SharedPreferences mPrefs;

    private final ShapeDatabaseAPI shapeDatabaseAPI;
    private final ScarpedRendererAPI scarpedRendererAPI;
    private final NavigationAPI navigationAPI;
    private final TrackManagerAPI trackManagerAPI;

	public RMFlyToListener(Context c, GLRenderer glR) {
		mContext = c;
		mGLRenderer = glR;

		final ScarpedApplication scarpedApplication = ScarpedApp.getInstance().getScarpedApp();
		shapeDatabaseAPI = scarpedApplication.getShapeDatabaseAPI();
		scarpedRendererAPI = scarpedApplication.getScarpedRendererAPI();
		navigationAPI = scarpedApplication.getNavigationAPI();
		trackManagerAPI = scarpedApplication.getTrackManagerAPI();

		mPrefs = PreferenceManager.getDefaultSharedPreferences( c );

	}
	
	/**
	 * Reuses the listener with a new context and renderer; the API handles from the constructor
	 * are kept.
	 */
	public void update(Context c, GLRenderer glR) {
		mContext = c;
		mGLRenderer = glR;
	}
	
	@Override
	public void onCanceled() {
		Log.i(TAG, "FlyTo canceled.");
        // Only position flights send a message to the handler when canceled.
        if(mFlightMode.equals(FlightMode.FLYTOPOS)){
            handler.sendMessage(handler.obtainMessage());
        }
        // Turning highlighting back on here means a suppression lasts for one flight only, even a
        // canceled one.
        ScarpedApp.getInstance().setNextFlyToShouldTriggerShapeHighlighting(true);
    }

	@Override
	public void onCompleted() {
		Log.i(TAG, "FlyTo completed.");
        if(mFlightMode.equals(FlightMode.FLYTOPOI)) {
            // Determine info about target position of the last FlyTo request.
            final FlyToInformation lastFlyToInfo = ScarpedApp.getInstance().getLastFlyToInfo();

            if (lastFlyToInfo != null && lastFlyToInfo.isValid() &&
                    !lastFlyToInfo.getShapeId().equals(scarpedAPI.getInvalidShapeID())) {

                // The balloon opens only when highlighting was not suppressed for this flight. The
                // flag is reset at the end of this method either way.
                if (ScarpedApp.getInstance().getNextFlyToShouldTriggerShapeHighlighting()) {
                    final BigInteger shapeRenderableId = shapeDatabaseAPI.getShapeRenderableIDFromShapeID(lastFlyToInfo.getShapeId());
                    showPOIBalloon(shapeRenderableId);
                }
            }
            mGLRenderer.getGLView().setContinuousRedraw(false);
        }else if(mFlightMode.equals(FlightMode.FLYTOPOS)) {
            // followUser runs 50 ms later on the view's thread, not inside this callback.
            mGLRenderer.getGLView().postDelayed(new Runnable() {
                @Override
                public void run()   {
                    mGLRenderer.followUser();
                }
            }, 50);
        }
        else if(mFlightMode.equals(FlightMode.FLYBEFOREPANORAMAMODE)) {
            //Start the panorama mode once the flight before it has finished
            mGLRenderer.getGLView().post(new Runnable() {
                @Override
                public void run()   {
                    // Panorama mode starts only when the context is an RMMapView; otherwise the
                    // flight just ends.
                    if (mContext instanceof RMMapView) {
                        ((RMMapView) mContext).startPanoramaMode();
                        ((RMMapView) mContext).updateDeviceAsCameraMode(true);
                    }
                }
            });
        }
        //After a call of onCompleted, the flyTo should trigger a shape highlighting by default.
        ScarpedApp.getInstance().setNextFlyToShouldTriggerShapeHighlighting(true);
    }

	/**
	 * Attempts to display a POI-balloon for the shape related to the given
	 * renderable ID. If this shape is located in an out of sight region,
	 * then this function will not be successful and no balloon will be
	 * shown.
	 */
    protected void showPOIBalloon(BigInteger shapeRenderableId){

        // A null or invalid ID means there is no shape, so nothing is picked and no balloon is
        // shown.
        if (shapeRenderableId == null || shapeRenderableId.equals(scarpedAPI.getInvalidShapeRenderableID())) {
            return;
        }

        // If we found a valid shapeRenderableId and the corresponding marker is visible, then open the POI balloon.
        mGLRenderer.getGLView().setLastPickedRenderableID(shapeRenderableId);
        // The picked ID set above stays even when the marker turns out to be invisible. These
        // one-element arrays receive the marker's screen position.
        float markerX[] = new float[1];
        float markerY[] = new float[1];
        boolean markerIsVisible = scarpedRendererAPI.suggestShapeRenderableMarkerPosition(shapeRenderableId, markerX, markerY);

        if (markerIsVisible) {
            mGLRenderer.getGLView().showPOIBalloon(markerX[0], markerY[0]);
        } else {
            Log.d(TAG, "RenderableID seems to be invisible!");
        }
    }

    public void setFlightMode(FlightMode  mFlightMode) {
        this.mFlightMode = mFlightMode;
    }


}
