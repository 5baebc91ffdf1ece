package de.jalmetix.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import de.jalmetix.main.RMMapView;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.TerrainCoordinates;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.scarpedAPI;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * The GL surface of the engine map (RMMapView). Drawing is done by the engine through GLRenderer;
 * this view owns the renderer, turns touches into engine gestures (RMTouchListener), picks the
 * shape under a tap and shows its balloon, and keeps the engine's GL resources in step with
 * pause and resume.
 */
public class GLView extends GLSurfaceView {

	private static final String TAG = "GLView";

	/**
	 * Greater than zero while a POI balloon is open, so it is shown again (at the POI's new screen
	 * position) once a camera movement has completed.
	 */
	public static int mReshowBalloon = 0;

	/**
	 * The map activity this view draws for.
	 */
	public RMMapView mapActivity;

	private final GLRenderer mRenderer;
	private final ScarpedRendererAPI mRendererAPI;
	private final ShapeDatabaseAPI mShapeDatabaseAPI;
	private final TrackManagerAPI mTrackManagerAPI;
	private final NavigationAPI mNavigationAPI;

	private RMMapView mMapClickCallback;
	private BalloonOverlayView mBalloonOverlay;
	private boolean mPaused = true;

	/**
	 * Renderable of the shape whose balloon was opened last, or null.
	 */
	private BigInteger mLastPickedRenderableID = null;
	/**
	 * Shape id of the last POI shown on the map, or null.
	 */
	private BigInteger mLastPOIid = null;

	public GLView(Context context, boolean is3dView, RMMapView mapActivity) {
		super(context);
		this.mapActivity = mapActivity;

		ScarpedApp scarpedApp = ScarpedApp.getInstance();
		mRendererAPI = scarpedApp.getScarpedApp().getScarpedRendererAPI();
		mShapeDatabaseAPI = scarpedApp.getScarpedApp().getShapeDatabaseAPI();
		mTrackManagerAPI = scarpedApp.getScarpedApp().getTrackManagerAPI();
		mNavigationAPI = scarpedApp.getScarpedApp().getNavigationAPI();

		// The renderer draws with OpenGL ES 2.0 and asks for frames itself (render() returns true
		// while the engine still has work), so the view renders only on request.
		setEGLContextClientVersion(2);
		mRenderer = new GLRenderer(context, this, is3dView, mapActivity);
		setRenderer(mRenderer);
		setRenderMode(RENDERMODE_WHEN_DIRTY);

		setOnTouchListener(new RMTouchListener(this, mNavigationAPI));

		scarpedApp.setGLView(this);
	}

	public GLRenderer getRenderer() {
		return mRenderer;
	}

	/**
	 * The engine's GL resources are released on the GL thread before the surface goes away;
	 * onSurfaceCreated starts them again after onResume.
	 */
	@Override
	public void onPause() {
		// GLSurfaceView waits here for its GL thread, so a call from that thread (a queued event)
		// is handed to the UI thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onPause();
				}
			});
			return;
		}
		if (!mPaused) {
			queueEvent(new Runnable() {
				@Override
				public void run() {
					mRenderer.shutdownGL();
				}
			});
		}
		mPaused = true;
		super.onPause();
	}

	@Override
	public void onResume() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onResume();
				}
			});
			return;
		}
		mPaused = false;
		ScarpedApp.getInstance().setGLView(this);
		super.onResume();
		requestRender();
	}

	public boolean isPaused() {
		return mPaused;
	}

	/**
	 * true renders every frame (during camera flights), false only on request.
	 */
	public void setContinuousRedraw(boolean continuous) {
		setRenderMode(continuous ? RENDERMODE_CONTINUOUSLY : RENDERMODE_WHEN_DIRTY);
		requestRender();
	}

	public void toggleMapRendering() {
		queueEvent(new Runnable() {
			@Override
			public void run() {
				mRenderer.toggleMapRendering();
			}
		});
	}

	public void updateCompassPos(int orientation) {
		mRenderer.mOrientation = orientation;
		requestRender();
	}

	public void setBalloonOverlay(BalloonOverlayView balloonOverlay) {
		mBalloonOverlay = balloonOverlay;
	}

	public void setMapClickCallback(RMMapView callback) {
		mMapClickCallback = callback;
	}

	public void setLastPOIid(BigInteger shapeID) {
		mLastPOIid = shapeID;
	}

	public BigInteger getLastPOIid() {
		return mLastPOIid;
	}

	public void setLastPickedRenderableID(BigInteger renderableID) {
		mLastPickedRenderableID = renderableID;
		if (renderableID != null) {
			BigInteger shapeID = mShapeDatabaseAPI.getShapeIDFromShapeRenderableID(renderableID);
			if (!shapeID.equals(scarpedAPI.getInvalidShapeId()))
				mLastPOIid = shapeID;
		}
	}

	/**
	 * Highlights the selected shapes and tracks again (for example after the surface was
	 * recreated or a layer was switched off), plus the shape whose balloon is open.
	 */
	public void confirmShapeHighlighting(boolean requestRender) {
		ScarpedApp.confirmSelectedShapesHighlighting();
		if (mReshowBalloon > 0 && mLastPickedRenderableID != null)
			mRendererAPI.highlightShapeRenderable(mLastPickedRenderableID);
		if (requestRender)
			requestRender();
	}

	/**
	 * Any touch ends following the user's position.
	 */
	public void resetNavigationMode(boolean updateButton) {
		PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("FOLLOW_USER_POS_NAVIGATION", false).apply();
		if (mNavigationAPI.getCurrentNavigationMode() == NavigationAPI.NavigationMode.FollowUserNavigation)
			mNavigationAPI.switchNavigationMode(NavigationAPI.NavigationMode.DefaultNavigation);
		if (updateButton && mapActivity != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mapActivity.setNavigationButton(false);
				}
			});
		}
	}

	public void resetCrosshairVisibility() {
		if (mapActivity != null)
			mapActivity.resetCrosshairVisibility();
	}

	/**
	 * Terrain position under the event as x = longitude, y = latitude, or null when the event
	 * does not hit the terrain.
	 */
	public PointF getTerrainCoordinates(MotionEvent event) {
		TerrainCoordinates coordinates = mRendererAPI.getTerrainCoordinates((int) event.getX(), (int) event.getY());
		if (coordinates == null || !coordinates.isValid())
			return null;
		GeodCoordDouble geodCoord = coordinates.getGeodCoord();
		if (!mNavigationAPI.isValidUserPosition(geodCoord.getLat(), geodCoord.getLon()))
			return null;
		return new PointF((float) geodCoord.getLon(), (float) geodCoord.getLat());
	}

	/**
	 * Runs on the GL thread for a tap: while the map waits for the panorama position, hands the
	 * tap to it; otherwise picks the renderable under the event and opens the balloon of its shape
	 * (or track). A tap on nothing closes the balloon. Returns the tapped shape id, or null.
	 */
	public BigInteger getShapeIdFromEvent(MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();

		// a tap that chooses the position of the panorama (phone as camera)
		if (mapActivity != null && mapActivity.getIntent().getBooleanExtra(PreferenceKeys.PhoneToCameraModeWaitingForTap, false)) {
			mapActivity.onPanoramaModePositionChosen(x, y);
			return null;
		}

		final long border = Math.round(CommonUtils.convertDpToPixel(10));

		ShapeIDArray picked = mRendererAPI.pickShapeRenderable(x, y, border);
		if (picked == null || picked.size() == 0) {
			hidePOIInfo();
			return null;
		}
		final BigInteger renderableID = picked.get(0);

		// multi live tracking renderables are handled by their own server communication
		MLTServerCommunication mlt = ScarpedApp.getInstance().getMLTServerCommunication();
		if (mlt != null && mlt.processClickOnShapeRenderable(this, renderableID, new Point(x, y), mBalloonOverlay))
			return null;

		final BigInteger shapeID = mShapeDatabaseAPI.getShapeIDFromShapeRenderableID(renderableID);
		if (!shapeID.equals(scarpedAPI.getInvalidShapeId())) {
			ArrayList<BigInteger> selection = new ArrayList<BigInteger>();
			selection.add(shapeID);
			mRendererAPI.unhighlightShapeRenderables();
			ScarpedApp.setSelectedShapeIDs(selection);
			setLastPickedRenderableID(renderableID);
			mReshowBalloon = 1;
			confirmShapeHighlighting(true);

			float[] markerX = new float[1];
			float[] markerY = new float[1];
			if (mRendererAPI.suggestShapeRenderableMarkerPosition(renderableID, x, y, markerX, markerY))
				showPOIBalloon(markerX[0], markerY[0]);
			else
				showPOIBalloon(x, y);
			return shapeID;
		}

		final int trackID = mTrackManagerAPI.getTrackIDfromShapeRenderableID(renderableID);
		if (trackID != TrackManagerAPI.getInvalidTrackId()) {
			mRendererAPI.unhighlightShapeRenderables();
			mRendererAPI.highlightShapeRenderable(renderableID);
			requestRender();
			final String trackName = mTrackManagerAPI.getName(trackID);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mBalloonOverlay == null)
						return;
					mBalloonOverlay.init(trackName, "", null, null, renderableID);
					mBalloonOverlay.updatePosition(new Point(x, y));
					mBalloonOverlay.setVisibility(View.VISIBLE);
					if (mMapClickCallback != null)
						mMapClickCallback.onShowPOIBalloon();
				}
			});
			return null;
		}

		hidePOIInfo();
		return null;
	}

	/**
	 * Opens the balloon of the last picked shape at the given screen position; a negative
	 * position takes the shape's current marker position.
	 */
	public void showPOIBalloon(float x, float y) {
		final BigInteger renderableID = mLastPickedRenderableID;
		if (renderableID == null || renderableID.equals(scarpedAPI.getInvalidShapeRenderableID()))
			return;
		if (x < 0 || y < 0) {
			float[] markerX = new float[1];
			float[] markerY = new float[1];
			if (!mRendererAPI.suggestShapeRenderableMarkerPosition(renderableID, markerX, markerY))
				return;
			x = markerX[0];
			y = markerY[0];
		}
		final BigInteger shapeID = mShapeDatabaseAPI.getShapeIDFromShapeRenderableID(renderableID);
		if (shapeID.equals(scarpedAPI.getInvalidShapeId()))
			return;
		final ShapeObject shape = mShapeDatabaseAPI.getShapeObject(shapeID);
		if (shape == null)
			return;
		mReshowBalloon = 1;
		final Point position = new Point(Math.round(x), Math.round(y));
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mBalloonOverlay != null) {
					mBalloonOverlay.initWithShape(shape);
					mBalloonOverlay.updatePosition(position);
					mBalloonOverlay.setVisibility(View.VISIBLE);
				}
				if (mapActivity != null)
					mapActivity.showPoiInfoOverlay(shape);
				if (mMapClickCallback != null)
					mMapClickCallback.onShowPOIBalloon();
			}
		});
	}

	/**
	 * Closes the POI balloon and the POI info panel.
	 */
	public void hidePOIInfo() {
		mReshowBalloon = 0;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mBalloonOverlay != null)
					mBalloonOverlay.setVisibility(View.INVISIBLE);
				if (mapActivity != null)
					mapActivity.hidePoiInfoOverlay();
			}
		});
	}

	private void runOnUiThread(Runnable runnable) {
		CommonUtils.runOnMainThread(runnable);
	}

	@Override
	protected void onDetachedFromWindow() {
		Log.d(TAG, "detached from window");
		if (ScarpedApp.getInstance().getGLView() == this)
			ScarpedApp.getInstance().setGLView(null);
		super.onDetachedFromWindow();
	}
}
