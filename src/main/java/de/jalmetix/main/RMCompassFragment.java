/*
 * Shows a compass screen: a rotating compass rose whose tick ring is highlighted from north to the
 * current heading, a bearing label such as "90° E", and the altitude and coordinates of the latest
 * location. Headings arrive through the yaw/pitch/roll listener and locations through the
 * LocationListener callbacks. Both listeners and sensor delivery on the shared app instance are
 * active only between onResume and onPause.
 */
package de.jalmetix.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.YawPitchRollProvider;

public class RMCompassFragment extends RMFragment implements YawPitchRollProvider.ChangeEventListener, LocationListener {
    private String TAG = getClass().getName();
    private View rootView;
    private ImageView ivCompass;
    private ImageView ivCompassTicks;
    private TextView tvBearing;
    private TextView tvAltitude;
    private TextView tvLatitude;
    private TextView tvLongitude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up once here and reused by every later update, so updates must not run
        // before this method has completed.
        rootView = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_compass_fragment, container, false);

        ivCompass = rootView.findViewById(R.id.ivCompass);
        Utils.loadImage(ivCompass, "big_compass.png");
        ivCompassTicks = rootView.findViewById(R.id.ivCompassTicks);
        tvBearing = rootView.findViewById(R.id.tvBearing);
        tvAltitude = rootView.findViewById(R.id.tvAltitude);
        tvLatitude = rootView.findViewById(R.id.tvLatitude);
        tvLongitude = rootView.findViewById(R.id.tvLongitude);

        // The last known location may be null, which updateLocation shows as placeholder text
        // until the first onLocationChanged.
        this.updateLocation(ScarpedApp.getInstance().getLastKnownLocation());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sensor delivery starts before the listener is registered, and onPause undoes the steps
        // in reverse order.
        ScarpedApp.getInstance().startRequestingSensorEvents();
        ScarpedApp.getInstance().registerYawPitchRollChangeListener(this);
        ScarpedApp.getInstance().registerLocationListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ScarpedApp.getInstance().unregisterLocationListener(this);
        ScarpedApp.getInstance().unregisterYawPitchRollChangeListener(this);
        ScarpedApp.getInstance().stopRequestingSensorEvents();
    }

    @Override
    public void onYawPitchRollChanged(double azimuth, double pitch, double roll, double accuracyAzimuth, double accuracyPitch, double accuracyRoll) {
        // Only the azimuth is used; pitch, roll and the accuracy values are ignored.
        this.updateCompass((float) azimuth);
    }

    @Override
    public void onBearingChanged(double bearing) {
    }


    private void updateCompass(float bearing) {
        // Rotating by the negative heading keeps the rose's north on geographic north as the
        // device turns.
        ivCompass.setRotation(-bearing);
        // The tick bitmap is loaded again on every heading change, and the highlighted copy is
        // built from it before being shown.
        Bitmap bmp = Utils.loadBitmap("big_compass_ticks.png");
        bmp = createCompassHighlightedTicks(bmp, bearing);
        ivCompassTicks.setImageBitmap(bmp);
        ivCompassTicks.setRotation(-bearing);
        tvBearing.setText(convertBearingToString(bearing));
    }

    private String convertBearingToString(float bearing) {
        String[] COMPASS_POINTS = { "N", "NE", "E", "SE", "S", "SW", "W", "NW" };
        // Shifting by half a 45° sector centres each point on its exact direction: 350° gives
        // 372.5, then 12.5 after the modulo, index 0, "N"; 100° gives 122.5, index 2, "E".
        float xx = bearing + 22.5f;
        xx = xx%360;
        // The cast applies to xx before the integer division by 45, so the fraction is dropped
        // first.
        int index = (int) xx / (360 / COMPASS_POINTS.length);
        return Math.round(bearing) + "\u00b0 " + COMPASS_POINTS[index];
    }

    /**
     * Keeps only the compass ticks inside the arc from north to azimuthInDeg.
     */
    private Bitmap createCompassHighlightedTicks(Bitmap compassTicks, float azimuthInDeg) {
        int width = compassTicks.getWidth();
        int height = compassTicks.getHeight();

        // Creates a new transparent ARGB bitmap the same size as the ticks image.
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        RectF rectF = new RectF(0, 0, width, height);
        Canvas mutableCanvas = new Canvas(mutableBitmap);
        Paint p = new Paint();

        mutableCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        // Canvas angles run clockwise from three o'clock, so starting at -90 begins the wedge at
        // the top; with useCenter true a filled pie of azimuthInDeg degrees is drawn, e.g. 90
        // covers the top-right quarter.
        mutableCanvas.drawArc(rectF, -90, azimuthInDeg, true, p);
        // With SRC_IN, tick pixels are kept only where the wedge left opaque pixels; everything
        // else stays transparent.
        mutableCanvas.drawBitmap(compassTicks, 0, 0, paint);

        return mutableBitmap;
    }

    private void updateLocation(Location location) {
        if (location == null) {
            tvAltitude.setText("--");
            tvLatitude.setText("location_unavailable");
            tvLongitude.setText("");
        }
        else {
            // Altitude is rounded to whole metres.
            tvAltitude.setText(Math.round(location.getAltitude()) + " m");
            tvLatitude.setText(Utils.getCoordInGMSFormat(location.getLatitude(), true));
            tvLongitude.setText(Utils.getCoordInGMSFormat(location.getLongitude(), false));
        }
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationChanged(Location location) {
        this.updateLocation(location);
    }
}
