// Stand-in for the Polar BLE SDK (com.polar.sdk, not served): one heart-rate notification.
package com.polar.sdk.api.model;

public class PolarHrData {
    /** Beats per minute. */
    public final int hr;

    public PolarHrData(int hr) {
        this.hr = hr;
    }
}
