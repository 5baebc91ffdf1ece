package de.jalmetix.utils;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.location.LocationListener;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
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
import de.jalmetix.main.Downloads;
import de.jalmetix.scarpedAPI.ActionResponse;
import de.jalmetix.scarpedAPI.ActionResult;
import de.jalmetix.scarpedAPI.ChangeDataResult;
import de.jalmetix.scarpedAPI.GetSharesResponse;
import de.jalmetix.scarpedAPI.GroupActionResponse;
import de.jalmetix.scarpedAPI.GroupsActionResponse;
import de.jalmetix.scarpedAPI.KomootServerRequests;
import de.jalmetix.scarpedAPI.LoggedInState;
import de.jalmetix.scarpedAPI.LoginResult;
import de.jalmetix.scarpedAPI.NetworkFileUpdateCheckResult;
import de.jalmetix.scarpedAPI.RegistrationResult;
import de.jalmetix.scarpedAPI.ResetResult;
import de.jalmetix.scarpedAPI.ShareActionResponse;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.UIDActionResponse;
import de.jalmetix.scarpedAPI.UpdateShareActionResponse;
import de.jalmetix.scarpedAPI.Vector4f;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Central hub for the application. It receives track, request, server and shape-layer callbacks
 * and passes each one on to the listeners registered here. It also holds the pro and semi-pro
 * unlock state.
 */
public class ScarpedApp extends Application
        implements ServiceConnection, IConnectionChangeListener,
        ICallbackFollowUserPos, android.app.Application.ActivityLifecycleCallbacks,
        SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener,
        IUsersRetrievedCallback, LocationListener,
        YawPitchRollProvider.ChangeEventListener, ITrackChangeCallback,
        IRequestCallbackListener, IBerchtesgadenServerRequestsCallback,
        ISkiAmadeWeatherServerRequestsCallback, IKomootServerRequestsCallback, INetworkRequestCallback, IShapeLayerStateCallback {

    private static ScarpedApp sInstance = null;
    private static SharedPreferences mPrefs;

    private SplashSyncProgressUpdates mSplashSyncProgressUpdates = null;

    private ArrayList<WeakReference<IBerchtesgadenServerRequestsCallback>> mBerchtesgadenServerRequestsListeners = new ArrayList<>();
    private ArrayList<WeakReference<ISkiAmadeWeatherServerRequestsCallback>> mSkiAmadeWeatherServerRequestsListeners = new ArrayList<>();
    private ArrayList<WeakReference<IKomootServerRequestsCallback>> mKomootServerRequestsListeners = new ArrayList<>();
    private ArrayList<IShapeLayerStateCallback> mShapeLayerStateListeners = new ArrayList<>();

    @Override
    public void onTracksChanged() {
        // Runs synchronously on the caller's thread, unlike the request results below. A listener
        // must not register or unregister from inside a callback, or the ArrayList iterator throws
        // ConcurrentModificationException.
        for (ITrackChangeCallback listener: mTrackChangeListeners) {
            listener.onTracksChanged();
        }
    }

    @Override
    public void onTrackAdded(int trackID) {
        for (ITrackChangeCallback listener: mTrackChangeListeners) {
            listener.onTrackAdded(trackID);
        }
    }

    @Override
    public void onTrackRemoved(int trackID) {
        for (ITrackChangeCallback listener: mTrackChangeListeners) {
            listener.onTrackRemoved(trackID);
        }
    }

    @Override
    public void onTrackMetaDataChanged(int trackID) {
        for (ITrackChangeCallback listener: mTrackChangeListeners) {
            listener.onTrackMetaDataChanged(trackID);
        }
    }

    @Override
    public void onTracksImageRenderingChanged() {
        for (ITrackChangeCallback listener: mTrackChangeListeners) {
            listener.onTracksImageRenderingChanged();
        }
    }

    @Override
    public void onRegistrationResult(final RegistrationResult result) {
        // Posted to the UI handler so that listeners run on the main thread, whichever thread
        // delivered the result. The list is read when the runnable runs, not when the result
        // arrived.
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onRegistrationResult(result);
                }
            }
        });
    }

    @Override
    public void onLoginResult(final LoginResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onLoginResult(result);
                }
            }
        });
    }

    @Override
    public void onLogoutResult(final ActionResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onLogoutResult(result);
                }
            }
        });
    }

    @Override
    public void onResetResult(final ResetResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onResetResult(result);
                }
            }
        });
    }

    @Override
    public void onLoggedInResult(final LoggedInState result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onLoggedInResult(result);
                }
            }
        });
    }

    @Override
    public void onUIDActionResponse(final UIDActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onUIDActionResponse(response);
                }
            }
        });
    }

    @Override
    public void onGroupActionResponse(final GroupActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onGroupActionResponse(response);
                }
            }
        });
    }

    @Override
    public void onGroupsActionResponse(final GroupsActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onGroupsActionResponse(response);
                }
            }
        });
    }

    @Override
    public void onSendPositionResponse(final ActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onSendPositionResponse(response);
                }
            }
        });
    }

    @Override
    public void onUpdatePositionsResponse(final long response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onUpdatePositionsResponse(response);
                }
            }
        });
    }

    @Override
    public void onTrackRemovalResponse(final ActionResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onTrackRemovalResponse(result);
                }
            }
        });
    }

    @Override
    public void onShareTrackResponse(final ShareActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onShareTrackResponse(response);
                }
            }
        });
    }

    @Override
    public void onRetrieveSharesResponse(final GetSharesResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onRetrieveSharesResponse(response);
                }
            }
        });
    }

    @Override
    public void onUpdateShareResponse(final UpdateShareActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onUpdateShareResponse(response);
                }
            }
        });
    }

    @Override
    public void onChangeProfileDataResult(final ChangeDataResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onChangeProfileDataResult(result);
                }
            }
        });
    }

    private ArrayList<ITrackChangeCallback> mTrackChangeListeners = new ArrayList<>();
    private ArrayList<IRequestCallbackListener> mRequestCallbackListeners = new ArrayList<>();

    protected RMRenderableInfosAPI mRenderableInfos = new RMRenderableInfosAPI();

    private String m_extraShapeLayerName = "Points of interest";

    /**
     * May hold a region key instead of a store purchase token.
     */
    private String mProVersionPurchaseToken = "";
    private String mSemiProVersionPurchaseToken = "";

    private boolean mProVersion = false;
    private boolean mSemiProVersion = false;

    private enum InitializationState {
        NotStarted,
        Started,
        Interrupted,
        Completed
    };

    private InitializationState mInitState = InitializationState.NotStarted;

    // region key -> expiry date; an unexpired entry unlocks the pro version
    private Map<String, Date> mPRegions = new HashMap<>();

    @Override
    public void onShapeLayersChanged() {
        // Listeners always run on the main thread.
        CommonUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (IShapeLayerStateCallback l : mShapeLayerStateListeners) {
                    l.onShapeLayersChanged();
                }
            }
        });
    }

    public boolean registerShapeLayerStateListener(IShapeLayerStateCallback l) {
        // Null and duplicate listeners are rejected with false, so each listener is called once
        // per change.
        if (l != null && !mShapeLayerStateListeners.contains(l)) {
            mShapeLayerStateListeners.add(l);
            return true;
        }
        return false;
    }

    public boolean unregisterShapeLayerStateListener(IShapeLayerStateCallback l) {
        if (l != null) {
            // Returns false when the listener was not registered.
            return mShapeLayerStateListeners.remove(l);
        }
        return false;
    }

    @Override
    public void onEventsUpdated() {
        // Listeners are held weakly so this list does not keep them alive. Cleared references are
        // skipped but never removed.
        for (WeakReference<IBerchtesgadenServerRequestsCallback> l : mBerchtesgadenServerRequestsListeners) {
            IBerchtesgadenServerRequestsCallback s = l.get();
            if (s != null) {
                s.onEventsUpdated();
            }
        }
    }

    @Override
    public void onPathConditionsUpdated() {
        for (WeakReference<IBerchtesgadenServerRequestsCallback> l : mBerchtesgadenServerRequestsListeners) {
            IBerchtesgadenServerRequestsCallback s = l.get();
            if (s != null) {
                s.onPathConditionsUpdated();
            }
        }
    }

    @Override
    public void onToursListUpdated(KomootServerRequests.ResultBase _result, ArrayList<Integer> modifiedIDs) {
        // Any code from 400 up is shown to the user. Listeners are notified either way.
        if (_result.getCode() >= 400) {
            CommonUtils.presentMessage(_result.getErrorMessage(), true);
        }

        for (WeakReference<IKomootServerRequestsCallback> l : mKomootServerRequestsListeners) {
            IKomootServerRequestsCallback s = l.get();
            if (s != null) {
                s.onToursListUpdated(_result, modifiedIDs);
            }
        }
    }

    @Override
    public void onCompleteTourDownload(KomootServerRequests.ResultBase _result, int trackID) {
        if (_result.getCode() >= 400) {
            // A locked tour gets its own translated message instead of the server's error text.
            if (_result.getCode() == 403 && "TourLocked".equals(_result.getErrorString())) {
                CommonUtils.presentMessage(CommonUtils.translateString("messageLockedKomootTour"), true);
            } else {
                CommonUtils.presentMessage(_result.getErrorMessage(), true);
            }
        }

        for (WeakReference<IKomootServerRequestsCallback> l : mKomootServerRequestsListeners) {
            IKomootServerRequestsCallback s = l.get();
            if (s != null) {
                s.onCompleteTourDownload(_result, trackID);
            }
        }
    }

    @Override
    public void onCompleteTourUpload(KomootServerRequests.ResultBase _result, int trackID) {
        TrackManagerAPI trackManagerAPI = getScarpedApp().getTrackManagerAPI();

        if (_result.getCode() >= 400) {
            CommonUtils.presentMessage(_result.getErrorMessage(), true);
        } else {
            // Below 400, a code of 0 counts as a failed upload and any other code as a success.
            if (_result.getCode() == 0) {
                CommonUtils.presentMessage(String.format(CommonUtils.translateString("komootUploadFailed"), trackManagerAPI.getName(trackID)), true);
            } else {
                CommonUtils.showStyledToast(getContext(), String.format(CommonUtils.translateString("komootUploadSuccessful"), trackManagerAPI.getName(trackID)), Toast.LENGTH_LONG);
            }
        }

        for (WeakReference<IKomootServerRequestsCallback> l : mKomootServerRequestsListeners) {
            IKomootServerRequestsCallback s = l.get();
            if (s != null) {
                s.onCompleteTourUpload(_result, trackID);
            }
        }
    }

    @Override
    public void onWeatherUpdatedForRegion(String regionID) {
        for (WeakReference<ISkiAmadeWeatherServerRequestsCallback> l : mSkiAmadeWeatherServerRequestsListeners) {
            ISkiAmadeWeatherServerRequestsCallback s = l.get();
            if (s != null) {
                s.onWeatherUpdatedForRegion(regionID);
            }
        }
    }

    @Override
    public void onFileUpdateCheckComplete(String file, NetworkFileUpdateCheckResult r) {
        // Downloads happen only on Wi-Fi. The URL is built from the bare file name, while the
        // download goes to the full path.
        if (getCurrentNetworkState() == RMNetworkReceiver.STATE.WIFI_CONNECTED && r != NetworkFileUpdateCheckResult.FileDoesNotExist && r != NetworkFileUpdateCheckResult.FileUpToDate) {
            NetworkDownloads.downloadFile(Downloads.getURL(new File(file).getName()), file);
        }
    }

    public View getSplashSyncPersistentsProgressGroup() {
        // Null when no splash progress object is attached.
        if (mSplashSyncProgressUpdates != null) {
            return mSplashSyncProgressUpdates.getSyncProgressGroup();
        }
        return null;
    }

    public static SharedPreferences getSharedPreferences() {
        // Null until mPrefs is assigned.
        return mPrefs;
    }

    /**
     * Recomputes pro and semi-pro, first from the store purchases and then from unexpired region
     * entries. The matching tokens are written to the preferences.
     */
    public void updateProVersionState(List<Purchase> purchases) {
        if (!isAlphaVersion()) {
            BillingClient billingClient = RMBillingManager.getBillingClient();

            // Both states and their stored tokens are cleared first, so a purchase that is missing
            // from the list is revoked. An empty list leaves both flags unset unless a region
            // entry below applies.
            PreferenceKeys.remove(PreferenceKeys.ProVersionPurchaseToken);
            mProVersion = false;

            PreferenceKeys.remove(PreferenceKeys.SemiProVersionPurchaseToken);
            mSemiProVersion = false;

            // until this date, semi-pro purchases also unlock the pro version
            GregorianCalendar gc = new GregorianCalendar();
            // Months are zero-based, so 7 is the eighth month. Only the date fields change, and
            // the time of day stays that of now.
            gc.set(2018, 7, 1);

            // Order matters here. A valid time item or a subscription ends the loop, so any
            // purchase after it is neither applied nor consumed.
            for (Purchase p : purchases) {
                if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    if (p.getSku().equals(RMBillingManager.SKU_PRO)) {
                        // A pro purchase does not end the loop. Later items can still set semi-pro
                        // or consume expired time items.
                        mProVersionPurchaseToken = p.getPurchaseToken();
                        mProVersion = true;
                        PreferenceKeys.put(PreferenceKeys.ProVersionPurchaseToken, mProVersionPurchaseToken);
                    } else if (p.getSku().startsWith("de.jalmetix.consumable_")) {
                        //calc duration
                        float days = Utils.convertSKUSuffixToDays(p.getSku().replace("de.jalmetix.consumable_", ""));
                        // Converts days to milliseconds in float before the cast. For example, 30
                        // days gives 30 * 86,400,000 = 2,592,000,000 ms. Float keeps only about
                        // seven significant digits, so long durations are rounded.
                        long dur = (long) (days * 24.0f * 60.0f * 60.0f * 1000.0f);
                        // The item counts while it was bought within the last dur ms. Both sides
                        // are epoch milliseconds.
                        if (p.getPurchaseTime() >= new Date().getTime() - dur) {
                            // the time item is still valid
                            mProVersionPurchaseToken = p.getPurchaseToken();
                            mProVersion = true;
                            PreferenceKeys.put(PreferenceKeys.ProVersionPurchaseToken, p.getPurchaseToken());
                            //if we have a valid time item token, we can stop searching
                            break;
                        } else {
                            //consume this token to mark its validity period is over
                            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(p.getPurchaseToken()).build(), new ConsumeResponseListener() {
                                @Override
                                public void onConsumeResponse(BillingResult billingResult, String s) {

                                }
                            });
                        }
                    } else if (p.getSku().startsWith("subscription_")) {
                        mProVersionPurchaseToken = p.getPurchaseToken();
                        mProVersion = true;
                        PreferenceKeys.put(PreferenceKeys.ProVersionPurchaseToken, p.getPurchaseToken());
                        //subscription token found we don't search for further tokens to apply pro state
                        break;
                    } else {
                        // Any purchased SKU not matched above counts as semi-pro.
                        mSemiProVersionPurchaseToken = p.getPurchaseToken();
                        mSemiProVersion = true;
                        PreferenceKeys.put(PreferenceKeys.SemiProVersionPurchaseToken, mSemiProVersionPurchaseToken);

                        // The cutoff instant itself still counts.
                        if (new Date().compareTo(gc.getTime()) <= 0) {
                            mProVersionPurchaseToken = p.getPurchaseToken();
                            mProVersion = true;
                            PreferenceKeys.put(PreferenceKeys.ProVersionPurchaseToken, mProVersionPurchaseToken);
                        }
                    }
                }
            }
        } else if (isAlphaVersion() || !Config.HAS_PRO_VERSION_PURCHASE) {
            // This branch is reached only when isAlphaVersion() is true, so alpha builds get pro
            // without a purchase check. The stored tokens and the semi-pro flag are left as they
            // were.
            mProVersion = true;
        }

        if (!mProVersion) {
            for (Map.Entry<String, Date> entry : mPRegions.entrySet()) {
                // The expiry must be strictly after now. Expired entries are skipped but stay in
                // the map.
                if (entry.getValue().compareTo(new Date()) > 0) {
                    mProVersion = true;
                    // The token now holds a region key, not a store token. With several unexpired
                    // regions the last one in HashMap order wins, and that order is unspecified.
                    mProVersionPurchaseToken = entry.getKey();
                }
            }
        }

        // Runs only after all flags are final, so it sees the combined purchase and region state.
        calculateFullFeatureActivation();

        // The server is told only when community features are enabled and a user is logged in.
        if (Config.ENABLED_COMMUNITY && XLContentUtils.isLoggedIn()) {
            //tell the server that something has happened with regards to our premium features
            XLContentUtils.updatePremiumState();
        }
    }

    public boolean initStarted() {
        // True for Started, Interrupted and Completed alike.
        return mInitState != InitializationState.NotStarted;
    }

    public boolean initInterrupted() {
        return mInitState == InitializationState.Interrupted;
    }

    public boolean initCompleted() {
        return mInitState == InitializationState.Completed;
    }

    public RMRenderableInfosAPI getRenderableInfosAPI() {
        return mRenderableInfos;
    }

    public void createShapeIcon(Integer shapeID, Intent i, float lon, float lat, String icon, String label, String title, String category, String description, float range, float elevation, float nearCullRange, float farCullRange, int fontSize, Vector4f fontColor) {
        mRenderableInfos.createShapeIcon(shapeID, i, lon, lat, icon, label, title, category, description, range, elevation, nearCullRange, farCullRange, fontSize, fontColor);
    }

    public boolean removeShape(Integer shapeID) {
        return mRenderableInfos.removeShape(shapeID);
    }

    public void setExtraShapeLayerName(String newName) {
        this.m_extraShapeLayerName = newName;
    }

    public boolean shapeIdExists(Integer shapeID) {
        return mRenderableInfos.shapeIdExists(shapeID);
    }

    public String getExtraShapeLayerName() {
        return m_extraShapeLayerName;
    }

    /**
     * When no pro purchase is configured, every user is pro whatever the flags say.
     */
    public boolean isPro() {
        return mProVersion || !Config.HAS_PRO_VERSION_PURCHASE;
    }

    /**
     * Pro always implies semi-pro.
     */
    public boolean isSemiPro() {
        return mProVersion || mSemiProVersion || !Config.HAS_PRO_VERSION_PURCHASE;
    }

    public static ScarpedApp getInstance() {
        // Null until sInstance is assigned.
        return sInstance;
    }
}
