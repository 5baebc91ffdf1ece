// Stand-in for the Polar BLE SDK (com.polar.sdk, not served), which drives the Bluetooth devices.
// A device is a host: like the engine stand-in, this holds no device of its own and takes its input
// from the test. The devices in reach (IN_REACH, empty on each new device) are what a search finds
// and what a connection reaches; the heart rates a test hands a connected device (heartRate) are
// what it measures, told to the app's callback.
package com.polar.sdk.api;

import android.content.Context;

import com.polar.sdk.api.model.PolarDeviceInfo;
import com.polar.sdk.api.model.PolarHrData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PolarBleApiDefaultImpl {

    /** The devices in reach of the phone: a test fills it; HostRunner empties it before each test. */
    public static final List<PolarDeviceInfo> IN_REACH = new CopyOnWriteArrayList<>();

    /** The APIs made, each with the app's callback and the devices it connected. */
    private static final List<Api> APIS = new CopyOnWriteArrayList<>();

    /** A new device: no device in reach. */
    public static void reset() {
        IN_REACH.clear();
    }

    /** The connected device with this identifier measures these heart rates, one notification each. */
    public static void heartRate(String identifier, int... beatsPerMinute) {
        for (Api api : APIS) {
            if (api.connected.containsKey(identifier)) {
                for (int hr : beatsPerMinute) {
                    api.callback.hrNotificationReceived(identifier, new PolarHrData(hr));
                }
            }
        }
    }

    public static PolarBleApi defaultImplementation(Context context, int features) {
        Api api = new Api();
        APIS.add(api);
        return api;
    }

    private static class Api extends PolarBleApi {
        private final Map<String, PolarDeviceInfo> connected = new ConcurrentHashMap<>();
        private PolarBleApiLogger logger;
        private PolarBleApiCallback callback;

        private void log(String message) {
            if (logger != null) {
                logger.message(message);
            }
        }

        /** Every device in reach is a Polar device: there is nothing to filter. */
        @Override
        public void setPolarFilter(boolean enable) {
        }

        @Override
        public void setApiLogger(PolarBleApiLogger logger) {
            this.logger = logger;
        }

        @Override
        public void setApiCallback(PolarBleApiCallback callback) {
            this.callback = callback;
        }

        /** Connects the strongest device in reach at rssiLimit or above; with none, the attempt stays open until disposed. */
        @Override
        public Completable autoConnectToDevice(int rssiLimit, String service, String polarDeviceType) {
            PolarDeviceInfo nearest = null;
            for (PolarDeviceInfo device : IN_REACH) {
                if (device.rssi >= rssiLimit && (nearest == null || device.rssi > nearest.rssi)) {
                    nearest = device;
                }
            }
            if (nearest == null) {
                log("auto connect: no device in reach at " + rssiLimit + " dBm");
                return Completable.never();
            }
            PolarDeviceInfo device = nearest;
            return Completable.fromAction(() -> connect(device));
        }

        /** The devices in reach, as the scan finds them; it goes on until the caller disposes it. */
        @Override
        public Flowable<PolarDeviceInfo> searchForDevice() {
            return Flowable.fromIterable(new ArrayList<>(IN_REACH)).concatWith(Flowable.never());
        }

        @Override
        public void connectToDevice(String identifier) {
            for (PolarDeviceInfo device : IN_REACH) {
                if (device.deviceId.equals(identifier)) {
                    connect(device);
                    return;
                }
            }
            log("connect " + identifier + ": no such device in reach");
        }

        private void connect(PolarDeviceInfo device) {
            callback.deviceConnecting(device);
            connected.put(device.deviceId, device);
            callback.deviceConnected(device);
            callback.hrFeatureReady(device.deviceId);
        }

        @Override
        public void disconnectFromDevice(String identifier) {
            PolarDeviceInfo device = connected.remove(identifier);
            if (device != null) {
                callback.deviceDisconnected(device);
            }
        }
    }
}
