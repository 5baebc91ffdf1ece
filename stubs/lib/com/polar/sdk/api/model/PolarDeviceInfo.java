// Stand-in for the Polar BLE SDK (com.polar.sdk, not served): what a scan reports about a device.
package com.polar.sdk.api.model;

public class PolarDeviceInfo {
    public final String deviceId;
    public final String address;
    public final int rssi;
    public final String name;
    public final boolean isConnectable;

    public PolarDeviceInfo(String deviceId, String address, int rssi, String name, boolean isConnectable) {
        this.deviceId = deviceId;
        this.address = address;
        this.rssi = rssi;
        this.name = name;
        this.isConnectable = isConnectable;
    }
}
