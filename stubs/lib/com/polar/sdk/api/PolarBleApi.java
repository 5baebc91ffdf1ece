// Stand-in for the Polar BLE SDK (com.polar.sdk, not served): the API the app drives Polar
// heart-rate sensors through.
package com.polar.sdk.api;

import com.polar.sdk.api.model.PolarDeviceInfo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

public abstract class PolarBleApi {

    public interface PolarBleApiLogger {
        void message(String message);
    }

    public enum DeviceStreamingFeature {
        ECG, ACC, PPG, PPI, GYRO, MAGNETOMETER
    }

    public abstract void setPolarFilter(boolean enable);

    public abstract void setApiLogger(PolarBleApiLogger logger);

    public abstract void setApiCallback(PolarBleApiCallback callback);

    /** Connects to the nearest device with at least this signal strength. */
    public abstract Completable autoConnectToDevice(int rssiLimit, String service, String polarDeviceType);

    /** The devices found, one by one, until the subscription is disposed. */
    public abstract Flowable<PolarDeviceInfo> searchForDevice();

    public abstract void connectToDevice(String identifier);

    public abstract void disconnectFromDevice(String identifier);
}
