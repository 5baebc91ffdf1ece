package de.jalmetix.utils;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.interfaces.IKomootServerRequestsCallback;
import de.jalmetix.interfaces.INetworkRequestCallback;
import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.interfaces.IShapeLayerStateCallback;
import de.jalmetix.interfaces.ISkiAmadeWeatherServerRequestsCallback;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.interfaces.IUsersRetrievedCallback;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMTopoMap;
import de.jalmetix.main.RMWebView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.GeodCoordHArray;
import de.jalmetix.scarpedAPI.GeodCoordHFloat;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.scarpedAPI;
import de.jalmetix.tracker.RMTrackDetails;
import de.jalmetix.tracker.RMTrackDetailsV2;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.AlertDialog.Builder;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ScarpedApp
		extends Application
		implements android.content.ServiceConnection,
					IConnectionChangeListener,
					ICallbackFollowUserPos,
					android.app.Application.ActivityLifecycleCallbacks,
					SharedPreferences.OnSharedPreferenceChangeListener,
					SensorEventListener,
					IUsersRetrievedCallback,
					LocationListener,
					YawPitchRollProvider.ChangeEventListener,
					ITrackChangeCallback,
					IRequestCallbackListener,
					IBerchtesgadenServerRequestsCallback,
					ISkiAmadeWeatherServerRequestsCallback,
					IKomootServerRequestsCallback,
					INetworkRequestCallback,
					IShapeLayerStateCallback
{
	public final static String TAG = ScarpedApp.class.getName();
	private static AtomicInteger getShapeGeometryCounter;
	private static SharedPreferences mPrefs;
	private static int currentlyFollowedTrack;
	private static BigInteger currentlyFollowedShape;

	private static boolean sPathConditionOfflineWarningShown = false;

	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	public static boolean testShowPathConditionOfflineWarning()
	{
		// Shows the offline warning at most once per process, since nothing shown here resets the
		// flag. Returns true only on the call that actually showed it.
		if (!sPathConditionOfflineWarningShown && !getInstance().isConnectionEstablished(false))
		{
			sPathConditionOfflineWarningShown = true;
			CommonUtils.presentMessage(CommonUtils.translateString("waystate_offline_warning"), false);
			return true;
		}
		return false;
	}

	@Override
	public void onClickBalloonOverlay(BalloonOverlayView view)
	{
		final ShapeDatabaseAPI shapeDatabaseAPI = getScarpedApp().getShapeDatabaseAPI();
		Intent linkIntent = view.getIntent();
		ShapeObject linkShape = view.getShape();

		if (linkShape != null)
		{
			BigInteger shapeId = linkShape.getID();

			if (shapeDatabaseAPI.getClass(shapeId).equals("webcam"))
			{
				// Webcams try an external webcam intent for the "quelle" source first and fall
				// back to an in-app web view of that source.
				String webcamSource = linkShape.getAttributeValue("quelle").trim();
				linkIntent = ExternalUtils.getWebcamIntent(webcamSource);
				if (linkIntent == null)
				{
					linkIntent = new Intent(RMActivity.getForegroundActivity(), RMWebView.class);
					linkIntent.putExtra("ACTIVITY_TITLE", linkShape.getName());
					linkIntent.putExtra("URL", webcamSource);
				}
			} else if (view.getShape().hasAttribute("html_info") && !view.getShape().getAttributeValue("html_info").isEmpty())
			{
				linkIntent = new Intent(RMActivity.getForegroundActivity(), RMWebView.class);
				linkIntent.putExtra("SHAPE_ID", shapeId);
				linkIntent.putExtra("ACTIVITY_TITLE", linkShape.getCategory());

				// Picks the title from the containing search category with the most classes, but
				// as soon as a category holds more than one class, the shape's own class name wins
				// and the loop stops. Example: class counts 1, 1, 3 give the first category's
				// name, then at 3 the class name replaces it. Equal counts never replace an
				// earlier title.
				int highestClassCount = 0;
				for (String category : Utils.toStringArrayList(shapeDatabaseAPI.listSearchCategoriesContainingShape(view.getShape().getID())))
				{
					int classCount = (int) shapeDatabaseAPI.listClassesInCategory(category).size();
					if (classCount > highestClassCount)
					{
						if (classCount > 1)
						{
							linkIntent.putExtra("ACTIVITY_TITLE", getScarpedApp().getShapeDatabaseAPI().translateClassName(getScarpedApp().getShapeDatabaseAPI().getClass(view.getShape().getID())));
							break;
						}
						linkIntent.putExtra("ACTIVITY_TITLE", getScarpedApp().getShapeDatabaseAPI().translateSearchCategoryName(category));
						highestClassCount = classCount;
					}
				}
				linkIntent.putExtra("HAS_BUTTON", true);
				linkIntent.putExtra("URL", view.getShape().getAttributeValue("html_info"));
				// Shapes with more than one geometry point open the tour info screen and return
				// here, so the purchase check, the legend handling and the audio playback below
				// are all skipped.
				if (Config.USE_TOUR_INFO_ACTIVITY && getShapeGeometryInGeodCoordinates(view.getShape().getID()).size() > 1)
				{
					QuickLinkFactory.showShapeDetails(RMActivity.getForegroundActivity(), linkIntent.getStringExtra("ACTIVITY_TITLE"), view.getShape().getAttributeValue("html_info"), view.getShape().getID(), true);
					return;
				}
			} else if (view.getShape().hasAttribute("link") && !view.getShape().getAttributeValue("link").isEmpty())
			{
				linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.getShape().getAttributeValue("link")));
			}

			if (linkIntent != null)
			{
				// Shapes the user may not see in detail are redirected to the purchases page,
				// whatever link was chosen above.
				if (!mayShowShapeDetails(view.getShape()))
				{
					linkIntent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionPurchasesImplicit, "", null); // show purchases page
				}
			}
		}
		Intent similarLegendLinkIntent = null;
		// Without an intent, the balloon's own action runs first. Only if there is none is a valid
		// track deleted and the balloon hidden. The track leaves the track list before the manager
		// deletes it, and the balloon's id is reset so a second click does nothing.
		if (linkIntent == null)
		{
			if (view.getAction() != null)
			{
				view.getAction().run();
			} else if (view.getTrackId() != TrackManagerAPI.getInvalidTrackId())
			{
				Utils.removeTrackFromTrackList(view.getTrackId());
				getScarpedApp().getTrackManagerAPI().deleteTrack(view.getTrackId());
				view.setTrackId(TrackManagerAPI.getInvalidTrackId());
				view.setVisibility(View.GONE);
			}
		} else
		{
			// Tracks outside the MLT origin group get their own details screen: imported tasks
			// open task details, and other non-temporary tracks open track details. Temporary
			// tracks open nothing. All other cases reuse the shape's link intent.
			if (view.getTrackId() != TrackManagerAPI.getInvalidTrackId() && !getScarpedApp().getTrackManagerAPI().getOriginGroup(view.getTrackId()).equals(TrackManagerAPI.getOriginGroupMLT()))
			{
				if (getScarpedApp().getTrackManagerAPI().getOrigin(view.getTrackId()).equals(TrackManagerAPI.getOriginImportedTask()))
				{
					similarLegendLinkIntent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionBergwachtTaskDetails, getScarpedApp().getTrackManagerAPI().getName(view.getTrackId()), null);
					similarLegendLinkIntent.putExtra("TRACK_ID", view.getTrackId());
				} else if (!getScarpedApp().getTrackManagerAPI().isTemporaryTrack(view.getTrackId()))
				{
					// Display Details
					Class<?> trackDetailsActivityClass = Config.USE_TRACK_DETAILS_V2 ? RMTrackDetailsV2.class : RMTrackDetails.class;
					similarLegendLinkIntent = new Intent(RMActivity.getForegroundActivity(), trackDetailsActivityClass);
					similarLegendLinkIntent.putExtra("TRACK_ID", view.getTrackId());
				}
			} else
			{
				similarLegendLinkIntent = linkIntent;
			}
			if (similarLegendLinkIntent != null)
			{
				// Intents carrying a SHAPE_ID are routed through showShapeDetails instead of being
				// started directly. All other intents get LINK_TYPE "default" first.
				if (similarLegendLinkIntent.hasExtra("SHAPE_ID"))
				{
					QuickLinkFactory.showShapeDetails(RMActivity.getForegroundActivity(), similarLegendLinkIntent.getStringExtra("ACTIVITY_TITLE"), similarLegendLinkIntent.getStringExtra("URL"), (BigInteger) similarLegendLinkIntent.getSerializableExtra("SHAPE_ID"));
				} else
				{
					similarLegendLinkIntent.putExtra("LINK_TYPE", "default");
					RMActivity.getForegroundActivity().startActivity(similarLegendLinkIntent);
				}
			}
		}
		playAudio(view.getAudioUri());
		RMActivity.getForegroundActivity().updateAudioPlayerOverlay();
	}

	/**
	 * Returns an empty array for the invalid shape id. On any exception it is logged and the empty
	 * array is returned. The class lock serialises all geometry lookups.
	 */
	public static GeodCoordHArray getShapeGeometryInGeodCoordinates(BigInteger shapeID)
	{
		synchronized (ScarpedApp.class)
		{
			GeodCoordHArray result = new GeodCoordHArray(0L);
			try
			{
				synchronized (ScarpedApp.class)
				{
					if (!shapeID.equals(scarpedAPI.getInvalidShapeID()))
					{
						// The counter goes up before the lookup and down after it, so a crash
						// report shows how many lookups were in progress.
						if (Config.USE_FIREBASE_ANALYTICS)
							FirebaseCrashlytics.getInstance().setCustomKey("getShapeGeometryCounter", getShapeGeometryCounter.incrementAndGet());
						result = getInstance().getScarpedApp().getShapeDatabaseAPI().getShapeGeometryInGeodCoordinates(shapeID);
						if (Config.USE_FIREBASE_ANALYTICS)
							FirebaseCrashlytics.getInstance().setCustomKey("getShapeGeometryCounter", getShapeGeometryCounter.decrementAndGet());
					}
				}
			} catch (Exception e)
			{
				Log.e(TAG, e.toString());
			}
			return result;
		}
	}

	@SuppressWarnings({"EmptyMethod", "unused"})
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	public static boolean shouldUseNewMapGestures()
	{
		// A stored preference overrides the configured default.
		return mPrefs.getBoolean("USE_NEW_MAP_GESTURES", getDefaultMapGestures());
	}

	public static boolean getDefaultMapGestures()
	{
		return Config.USE_NEW_MAP_GESTURES_AS_DEFAULT;
	}

	public static void followTrack(Context context, int trackID)
	{
		GeodCoordHFloat routeStart = getTrackStart(trackID);
		actionFollowRoute(context, routeStart, null, trackID);
	}

	/**
	 * Returns null for a track without samples. Otherwise it returns sample 0, read through
	 * one-element output arrays.
	 */
	public static GeodCoordHFloat getTrackStart(int trackId)
	{
		GeodCoordHFloat routeStart = null;
		if (ScarpedApplicationSingletonWrapper.trackManagerAPI().calculateSampleCount(trackId) > 0)
		{
			float[] startLat = new float[1];
			float[] startLon = new float[1];
			float[] startHeight = new float[1];
			ScarpedApplicationSingletonWrapper.trackManagerAPI().calculateLatLonHeightShort(trackId, 0, startLat, startLon, startHeight);
			routeStart = new GeodCoordHFloat();
			routeStart.getGeodCoord().setLat(startLat[0]);
			routeStart.getGeodCoord().setLon(startLon[0]);
			routeStart.setHeight(startHeight[0]);
		}
		return routeStart;
	}

	/**
	 * A null start does nothing. All three dialogs offer the same choices: neutral records a track
	 * while following, positive follows without recording. Only the message differs: no known
	 * position, more than 500 m from the start (distanceTo is in metres), or no message when
	 * close.
	 */
	public static void actionFollowRoute(final Context context, final GeodCoordHFloat routeStart, final BigInteger shapeId, final int trackId)
	{
		if (routeStart != null)
		{
			Location target = new Location("");
			target.setLatitude(routeStart.getGeodCoord().getLat());
			target.setLongitude(routeStart.getGeodCoord().getLon());

			Location gpsLocation = getInstance().getLastKnownLocation();
			if (gpsLocation == null)
			{
				Builder builder = new Builder(context);
				builder.setMessage(CommonUtils.translateString("dialog_follow_tour_no_position_message"));
				builder.setNeutralButton(CommonUtils.translateString("dialog_follow_tour_record_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, true);
					}
				});
				builder.setPositiveButton(CommonUtils.translateString("dialog_follow_tour_no_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, false);
					}
				});
				builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);
				builder.setVerticalButtonLayout();
				builder.show();
			} else if (gpsLocation.distanceTo(target) > 500)
			{
				Builder builder = new Builder(context);
				builder.setMessage(CommonUtils.translateString("dialog_follow_tour_distant_position_message"));
				builder.setNeutralButton(CommonUtils.translateString("dialog_follow_tour_record_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, true);
					}
				});
				builder.setPositiveButton(CommonUtils.translateString("dialog_follow_tour_no_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, false);
					}
				});
				builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);
				builder.setVerticalButtonLayout();
				builder.show();
			} else
			{
				Builder builder = new Builder(context);
				builder.setNeutralButton(CommonUtils.translateString("dialog_follow_tour_record_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, true);
					}
				});
				builder.setPositiveButton(CommonUtils.translateString("dialog_follow_tour_no_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, false);
					}
				});
				builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);
				builder.setVerticalButtonLayout();
				builder.show();
			}
		}
	}

	@SuppressWarnings("ConstantConditions")
	public static void startFollowRoute(final GeodCoordHFloat routeStart, BigInteger shapeId, final int trackId, boolean startRecording)
	{
		if (DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionTracking, ""))
		{
			// A null or invalid shape id means a track is being followed. The track id is then
			// wrapped as a BigInteger so the same single-element selection list serves both cases.
			boolean isTourRouting = (shapeId == null || shapeId.equals(scarpedAPI.getInvalidShapeID()));
			if (isTourRouting)
			{
				shapeId = BigInteger.valueOf(trackId);
			}
			if (shapeId != null)
			{
				getInstance().getScarpedApp().getScarpedRendererAPI().unhighlightShapeRenderables();
				ArrayList<BigInteger> list = new ArrayList<>();
				list.add(shapeId);
				if (isTourRouting)
				{
					setPermanentlySelectedTrackIDs(list);
					// Only the follow state for the chosen kind is set. A shape or track followed
					// before is left as it is, so stopFollowingTrack and stopFollowingShape each
					// clear their own kind.
					currentlyFollowedTrack = trackId;
				} else
				{
					setPermanentlySelectedShapeIDs(list);
					currentlyFollowedShape = shapeId;
				}
				confirmSelectedShapesHighlighting();

				final RMActivity activity = RMActivity.getForegroundActivity();
				if (startRecording)
				{
					// Recording is only started if none is running, so an active recording is
					// kept.
					if (!RMTrackingService.isRecording())
					{
						activity.actionStartTracking(null);
					}
				}
				if (activity instanceof RMTopoMap)
				{
					RMTopoMap topoMap = (RMTopoMap) activity;
					topoMap.unhighlightShapes();
					topoMap.updateHighlightingOfPermanentlySelectedShape();
					// Leaves routing mode so the followed route is shown in the default map mode.
					if (topoMap.getCurrentMode() == RMTopoMap.TopoMapMode.Routing)
					{
						topoMap.switchTopoMapMode(RMTopoMap.TopoMapMode.Default);
						topoMap.updateTracksRendering();
					}
				}
				if (activity != null)
				{
					activity.updateUI();
				}

				// fly to the start after a short delay
				if (isTourRouting)
				{
					// For tracks, the fly-to task is built inside the delayed runnable, 100 ms
					// later. For shapes it is built now and only executed after the delay.
					CommonUtils.runOnMainThread(new Runnable()
					{
						@Override
						public void run()
						{
							RMFlyToTask task = RMFlyToTask.generateFlyToTrack(activity, trackId);
							task.setFlyToTrackMode(RMFlyToTask.FlyToTrackMode.FLY_TO_START);
							task.execute();
						}
					}, 100);
				} else
				{
					final RMFlyToTask flyToTask = RMFlyToTask.generateFlyToShape(activity, shapeId);
					flyToTask.setFlyToTrackMode(RMFlyToTask.FlyToTrackMode.FLY_TO_START);
					CommonUtils.runOnMainThread(new Runnable()
					{
						@Override
						public void run()
						{
							flyToTask.execute();
						}
					}, 100);
				}
			}
		} else
		{
			// Without permission for tracking, the tracking quick link page opens instead.
			RMActivity activity = RMActivity.getForegroundActivity();
			if (activity != null)
				QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionTracking);
		}
	}

	public static int getCurrentlyFollowedTrack()
	{
		return currentlyFollowedTrack;
	}

	public static BigInteger getCurrentlyFollowedShape()
	{
		return currentlyFollowedShape;
	}

	public static void stopFollowingTrack()
	{
		// Clearing the selection with null happens only when something is followed, so repeated
		// calls do nothing.
		if (currentlyFollowedTrack != TrackManagerAPI.getInvalidTrackId())
		{
			setPermanentlySelectedTrackIDs(null);
			currentlyFollowedTrack = TrackManagerAPI.getInvalidTrackId();
		}
	}

	public static void stopFollowingShape()
	{
		if (!currentlyFollowedShape.equals(PreferenceKeys.InvalidShapeID))
		{
			setPermanentlySelectedShapeIDs(null);
			currentlyFollowedShape = PreferenceKeys.InvalidShapeID;
		}
	}

	public static boolean isFollowingTrackOrShape()
	{
		// True if either a shape or a track is followed. currentlyFollowedShape must be non-null
		// here.
		return !currentlyFollowedShape.equals(PreferenceKeys.InvalidShapeID) || currentlyFollowedTrack != TrackManagerAPI.getInvalidTrackId();
	}

	public static void showFinishAppDialog()
	{
		final RMActivity activity = RMActivity.getForegroundActivity();
		Builder builder = new Builder(activity);
		builder.setTitle(CommonUtils.translateString("finish_app_title"));

		View dialogLayout = RMLayoutInflater.from(activity).inflate(R.layout.rm_finish_app_dialog, null);
		builder.setView(dialogLayout);

		// The dialog is shown before the listeners are attached because each listener needs the
		// returned dialog to dismiss it.
		final AlertDialog dialog = builder.show();

		Utils.setOnClickListenerWithNullCheck(dialogLayout.findViewById(R.id.btnLeaveInBackground), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CommonUtils.showStyledToast(activity, CommonUtils.translateString("closingApp"), Toast.LENGTH_SHORT);
				dialog.dismiss();
				// The 1000 ms delay lets the toast appear and the dialog close before the app is
				// minimised.
				CommonUtils.runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						activity.minimizeApp();
					}
				}, 1000);

			}
		});

		Utils.setOnClickListenerWithNullCheck(dialogLayout.findViewById(R.id.btnCloseCompletely), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CommonUtils.showStyledToast(activity, CommonUtils.translateString("closingApp"), Toast.LENGTH_SHORT);
				dialog.dismiss();
				CommonUtils.runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Same 1000 ms delay as for minimising, before the full close.
						activity.closeAppCompletely();
					}
				}, 1000);
			}
		});

		Utils.setOnClickListenerWithNullCheck(dialogLayout.findViewById(R.id.btnCancel), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}


	public static boolean isCurrentlyRecordingTrack()
	{
		return RMTrackingService.getCurrentTrackingTrackId() != TrackManagerAPI.getInvalidTrackId();
	}

	public static boolean canSwitchSeasonAtCamPos(GeodCoordFloat geodCoord)
	{
		DynamicRegionsAPI dynamicRegionsAPI = getInstance().getScarpedApp().getDynamicRegionsAPI();
		// && binds tighter than ||. An active winter style allows switching even for an invalid
		// coordinate. Otherwise the coordinate must be valid and lie in at least one "winter"
		// region.
		return currentStyleIsWinter() || geodCoord.isValid() && !dynamicRegionsAPI.getContainingRegions(geodCoord, "winter").isEmpty();
	}

	public static boolean currentStyleIsWinter()
	{
		long activeRegion = getInstance().getScarpedApp().getDynamicRegionsAPI().getActiveRegion();
		// The invalid region index counts as not winter.
		return activeRegion != DynamicRegionsAPI.getInvalidRegionIndex() && Utils.isWinterRegion(activeRegion);
	}

	public void loadUserNameAndPhoto(TextView tvName, ImageView ivPhoto)
	{
		// The placeholder image is the fallback when logged in and the shown image when logged
		// out.
		String defaultPhotoPath = Utils.getImagesDir() + "account_image_dummy.jpg";
		if (XLContentUtils.loggedIn())
		{
			Utils.loadImagePath(ivPhoto, XLContentUtils.getLoggedInProfilePictureURL(), defaultPhotoPath);
			Utils.setTextWithNullCheck(tvName, XLContentUtils.getLoggedInFirstName() + " " + XLContentUtils.getLoggedInLastName());
		} else
		{
			Utils.loadImagePath(ivPhoto, defaultPhotoPath);
			Utils.setTextWithNullCheck(tvName, CommonUtils.translateString("NotLoggedIn"));
		}
	}

	public void actionShowTour(RMActivity activity, BigInteger shapeID)
	{
		// A null or invalid id is ignored.
		if (shapeID != null && !shapeID.equals(scarpedAPI.getInvalidShapeID()))
		{
			RMFlyToTask task = RMFlyToTask.generateFlyToShape(activity, shapeID);
			task.execute();
		}
	}

	public void actionFollowTour(RMActivity activity, BigInteger shapeID)
	{
		// The permission check comes before the shape check, so an invalid id still opens the
		// tracking page when tracking is not allowed. The route starts at the first geometry
		// point, and empty geometry does nothing.
		if (!DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionTracking, ""))
		{
			QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionTracking);
			return;
		}
		if (shapeID != null && !shapeID.equals(scarpedAPI.getInvalidShapeID()))
		{
			GeodCoordHArray route = getShapeGeometryInGeodCoordinates(shapeID);
			if (route.size() > 0)
				actionFollowRoute(activity, route.get(0), shapeID, TrackManagerAPI.getInvalidTrackId());
		}
	}

	public void actionFlyToUser(final RMActivity activity)
	{
		RMFlyToTask task = RMFlyToTask.generateFlyToUserPosition(activity);
		task.execute();
	}

	@SuppressWarnings("EmptyMethod")
	private void onInitCompleted()
	{

	}

	@SuppressWarnings("unused")
	public static boolean testShowTestIsOverDialogIfNotAlreadyShown(RMActivity activity)
	{
		// Always returns false, so no dialog is shown.
		return false;
	}
}
