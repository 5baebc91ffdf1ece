/*
 * Shows one detected Polar device, looked up by id, with its name and a signal-strength icon.
 * newInstance stores the id in the fragment arguments and onCreate reads it back. onCreateView
 * sets up the views with the icon_signal_0 image, and each onResume refreshes the name and icon
 * from RMPolarDeviceManager.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.polar.sdk.api.model.PolarDeviceInfo;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.polar.RMPolarDeviceManager;

public class RMDetectedPolarDeviceFragment extends RMFragment {
    private static String TAG = RMDetectedPolarDeviceFragment.class.getName();
    private static String EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID";

    private String deviceId;

    private View rootView;
    private TextView tvName;
    private ImageView ivSignal;

    /**
     * Fragments should be created here, because onCreate reads the id from the arguments and a
     * fragment built without them fails there.
     */
    public static RMDetectedPolarDeviceFragment newInstance(String deviceId) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_DEVICE_ID, deviceId);
        RMDetectedPolarDeviceFragment fragment = new RMDetectedPolarDeviceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.deviceId = getArguments().getString(EXTRA_DEVICE_ID);
    }

    @Override
    public android.view.View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_detected_polar_device_fragment, container, false);
        tvName = (TextView) rootView.findViewById(R.id.tvName);
        ivSignal = (ImageView) rootView.findViewById(R.id.ivSignal);
        Utils.loadImage(ivSignal, "icon_signal_0.png");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        PolarDeviceInfo deviceInfo = RMPolarDeviceManager.INSTANCE.getDevice(deviceId);
        // A device the manager no longer knows hides the whole view but keeps its space in the
        // layout.
        if(deviceInfo != null) {
            Utils.setVisibilityWithNullCheck(rootView, View.VISIBLE);
            Utils.setTextWithNullCheck(tvName, deviceInfo.name);
            int distanceClass = Utils.rssiToDistanceClass(deviceInfo.rssi);
            // The rssi is mapped to a class that is used in the icon name, so class 3 gives
            // icon_signal_3.png.
            Utils.loadImage(ivSignal, String.format("icon_signal_%d.png", distanceClass));
        } else {
            Utils.setVisibilityWithNullCheck(rootView, View.INVISIBLE);
        }
    }
}
