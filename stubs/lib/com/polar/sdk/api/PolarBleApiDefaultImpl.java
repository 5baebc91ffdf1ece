// Stand-in for the Polar BLE SDK (com.polar.sdk, not served), which drives the Bluetooth device:
// a plain API with no Bluetooth behind it. A search finds no device, so nothing ever connects.
package com.polar.sdk.api;

import android.content.Context;

import com.polar.sdk.api.model.PolarDeviceInfo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

public class PolarBleApiDefaultImpl {

    public static PolarBleApi defaultImplementation(Context context, int features) {
        return new PolarBleApi() {
            private PolarBleApiLogger logger;

            private void log(String message) {
                if (logger != null) logger.message(message);
            }

            @Override
            public void setPolarFilter(boolean enable) {
            }

            @Override
            public void setApiLogger(PolarBleApiLogger logger) {
                this.logger = logger;
            }

            @Override
            public void setApiCallback(PolarBleApiCallback callback) {
                callback.blePowerStateChanged(false);
            }

            /** No device answers: the attempt stays open until the caller disposes it. */
            @Override
            public Completable autoConnectToDevice(int rssiLimit, String service, String polarDeviceType) {
                log("auto connect: no Bluetooth, no device");
                return Completable.never();
            }

            /** The scan sees nothing: no item, until the caller disposes it. */
            @Override
            public Flowable<PolarDeviceInfo> searchForDevice() {
                log("search: no Bluetooth, no device");
                return Flowable.never();
            }

            @Override
            public void connectToDevice(String identifier) {
                log("connect " + identifier + ": device not found");
            }

            @Override
            public void disconnectFromDevice(String identifier) {
            }
        };
    }
}
