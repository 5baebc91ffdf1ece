/*
 * Tracks connectivity as one of three states and notifies registered listeners when it changes.
 * The constructor and each received broadcast query ConnectivityManager again.
 * broadcastConnectionChange forwards only a state that differs from the last one; it picks the
 * matching IConnectionChangeListener method by reflection and passes it to a CommonUtils helper
 * together with the weakly held listeners. getInstance lazily builds one shared instance from the
 * context given to setContext, so setContext has to be called first.
 */
package de.jalmetix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import de.jalmetix.interfaces.IConnectionChangeListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class RMNetworkReceiver extends BroadcastReceiver {
    static final String TAG = "RMNetworkReceiver";

    public enum STATE {
        MOBILE_CONNECTED, WIFI_CONNECTED, DISCONNECTED
    }

    /**
     * Starts as DISCONNECTED, so an offline device at construction triggers no broadcast.
     */
    private STATE mLastBroadcastedState = STATE.DISCONNECTED;

    /**
     * Listeners are held weakly, so registering here does not keep a listener alive.
     */
    private ArrayList<WeakReference<IConnectionChangeListener>> mListeners = new ArrayList<WeakReference<IConnectionChangeListener>>();

    private static Context context;
    private static RMNetworkReceiver instance;

    public static void setContext(Context context) {
        RMNetworkReceiver.context = context;
    }

    public static RMNetworkReceiver getInstance() {
        // A later setContext does not affect an instance that already exists.
        if(instance == null)
            instance = new RMNetworkReceiver(context);

        return instance;
    }

    public RMNetworkReceiver(Context inCxt){
        super();
        // The state is computed at construction, but no listener can be registered yet, so this
        // first update only sets mLastBroadcastedState.
        updateNetworkState(inCxt);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        updateNetworkState(context);
    }

    private void updateNetworkState(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the previous state is kept.
        if(connMgr != null) {
            NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                Log.w(TAG, netInfo.getDetailedState().name());
                // Any connected network that is not WiFi, for example a wired one, is reported as
                // MOBILE_CONNECTED.
                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    broadcastConnectionChange(STATE.WIFI_CONNECTED);
                } else {
                    broadcastConnectionChange(STATE.MOBILE_CONNECTED);
                }
            } else {
                broadcastConnectionChange(STATE.DISCONNECTED);
            }
        }
    }

    public STATE getCurrentState () {
        return mLastBroadcastedState;
    }

    /**
     * The count can include weak references whose listener has already been collected.
     */
    public int getListenerCount () {
        return mListeners.size();
    }

    public boolean registerConnectionChangeListener(IConnectionChangeListener inListener) {
        // A listener that is already present is not added again, and the call returns false.
        if (CommonUtils.findInWeakRefArray(inListener, mListeners) != -1)
            return false;

        mListeners.add(new WeakReference<IConnectionChangeListener>(inListener));
        return true;
    }

    public boolean unregisterConnectionChangeListener(IConnectionChangeListener inListener) {
        boolean aResult = false;
        // Cleared references are pruned first, so the index found next refers to the current list.
        CommonUtils.expurgeWeakRefArray(mListeners);
        int anIndex = CommonUtils.findInWeakRefArray(inListener, mListeners);
        if (anIndex != -1) {
            aResult = true;
            mListeners.remove(anIndex);
        }
        return aResult;
    }

    private void broadcastConnectionChange (STATE inState) {
        // Repeated broadcasts with an unchanged state reach no listener.
        if (inState != mLastBroadcastedState) {
            mLastBroadcastedState = inState;

            Method aMethod = null;
            try {
                if (inState == STATE.MOBILE_CONNECTED) {
                    // getMethod with no parameter types finds only public methods that take no
                    // arguments, so these three names must match such methods on
                    // IConnectionChangeListener.
                    aMethod = IConnectionChangeListener.class.getMethod("onMobileConnected");
                }
                else if (inState == STATE.DISCONNECTED) {
                    aMethod = IConnectionChangeListener.class.getMethod("onDisconnected");
                }
                else if (inState == STATE.WIFI_CONNECTED) {
                    aMethod = IConnectionChangeListener.class.getMethod("onWiFiConnected");
                }
            }
            catch (NoSuchMethodException ex) {
                ex.printStackTrace();
            }
            CommonUtils.expurgeAndCallWeakRefArray(mListeners, aMethod);
        }
    }
}
