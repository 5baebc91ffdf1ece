/*
 * Turns Android sensor readings into azimuth, pitch and roll in degrees, and smooths them before
 * handing them to a listener. onSensorChanged stores the latest sensor values and builds a
 * rotation matrix, either from a rotation vector or from accelerometer plus magnetometer. It then
 * derives the three angles, passes each through its own WindowMeanAngle and writes the results to
 * mDegrees. updateYawPitchRow, which location updates also reach, adds magnetic declination to the
 * azimuth and eases mLastValues toward mDegrees with a per-axis speed model. It then reports both
 * sets of angles.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class YawPitchRollProvider
		implements SensorEventListener, LocationListener {

	public static interface ChangeEventListener {
		/**
		 * 
		 * @param azimuth
		 *            Smoothed azimuth in degrees
		 * @param pitch
		 *            Smoothed pitch in degrees
		 * @param roll
		 *            Smoothed roll in degrees
		 */
		public void onYawPitchRollChanged(double azimuth, double pitch,
				double roll, double azimuthNoOffset, double pitchNoOffset,
				double rollNoOffset);

		public void onBearingChanged(double bearing);
	}

	public static final String TAG = YawPitchRollProvider.class.getName();
	/**
	 * Null until the first accelerometer event, then sized to that event's values and overwritten
	 * in place; the two other sensor buffers work the same way.
	 */
	private float[] mValuesAccelerometer;
	/** Rotation quaternion */
	private float[] mRotationQuaternion;

	private float[] mValuesMagneticField;
	private int mOrientation = Surface.ROTATION_90;
	private ChangeEventListener mChangeEventListener;
	/**
	 * Smoothed angles that are reported to the listener; while they are NaN, the next update
	 * copies mDegrees instead of easing toward it.
	 */
	private double[] mLastValues = new double[] { Double.NaN, Double.NaN,
			Double.NaN };

	/**
	 * Per-axis easing speed in degrees per second; it stays non-negative because direction is
	 * carried separately by a sign.
	 */
	private double[] mSpeeds = new double[] { 0d, 0d, 0d };

	/**
	 * Wall-clock time of the last dispatch, used as the base for the elapsed time in each easing
	 * step.
	 */
	private long mLastChangeDispatchedAt = -1;
	private Location mLocation;
	private static final double accelerationFactor = 1;
	private static final double decelerationFactor = .5;
	private WindowMeanAngle[] mRadians = new WindowMeanAngle[3];
	// [0] Azimuth
	// [1] Pitch
	// [2] Roll
	private double[] mDegrees = new double[] { Double.NaN, Double.NaN,
			Double.NaN };
	/**
	 * Set for each freshly computed sensor azimuth and cleared once declination is added, so
	 * location-only updates never add it twice.
	 */
	private boolean mAzimuthIsMagnetic = false;
	/**
	 * Row-major 3x3 rotation matrix from which all three angles are read.
	 */
	private float[] mMatrixR = new float[9];
	private float[] mMatrixI = new float[9];

	/**
	 * The window size is shared by the azimuth, pitch and roll filters.
	 */
	public YawPitchRollProvider(Context context, int azimuthFilterWindowSize,
			double bearingChangeThresholdDegree,
			int readIntervalInMilliseconds) {

		mAzimuthRadians = new WindowMeanAngle(azimuthFilterWindowSize);

		mPitchRadians = new WindowMeanAngle(azimuthFilterWindowSize);

		mRollRadians = new WindowMeanAngle(azimuthFilterWindowSize);

		mRadians = new WindowMeanAngle[] { mAzimuthRadians, mPitchRadians,
				mRollRadians };
	}

	private WindowMeanAngle mAzimuthRadians;

	private WindowMeanAngle mPitchRadians;

	private WindowMeanAngle mRollRadians;

	private void setInterfaceOrientation(int orientation) {

		if (mOrientation != orientation) {
			mOrientation = orientation;
		}
	}

	public YawPitchRollProvider(Context context) {
		this(context, 20, .5d, 50);
	}

	public ChangeEventListener getChangeEventListener() {
		return mChangeEventListener;
	}

	public void setChangeEventListener(
			ChangeEventListener mChangeEventListener) {
		this.mChangeEventListener = mChangeEventListener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			if (mValuesAccelerometer == null) {
				mValuesAccelerometer = new float[event.values.length];
			}
			System.arraycopy(event.values, 0, mValuesAccelerometer, 0,
					event.values.length);
			break;
		case Sensor.TYPE_MAGNETIC_FIELD:
			if (mValuesMagneticField == null) {
				mValuesMagneticField = new float[event.values.length];
			}
			System.arraycopy(event.values, 0, mValuesMagneticField, 0,
					event.values.length);
			break;
		case Sensor.TYPE_ROTATION_VECTOR:
			if (mRotationQuaternion == null)
				mRotationQuaternion = new float[event.values.length];
			System.arraycopy(event.values, 0, mRotationQuaternion, 0,
					event.values.length);
			break;
		}
		// A magnetic-field event on its own never rebuilds the matrix; the accelerometer event
		// that follows does.
		boolean success = false;

		if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {

			SensorManager.getRotationMatrixFromVector(mMatrixR,
					mRotationQuaternion);

			success = true;

		} else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER
				&& mValuesAccelerometer != null && mValuesMagneticField != null) {

			// getRotationMatrix can return false, for instance in free fall; the previous angles
			// are then kept.
			success = SensorManager.getRotationMatrix(mMatrixR, mMatrixI,
					mValuesAccelerometer, mValuesMagneticField);

		}

		if (success) {

			Display d = ((WindowManager) ScarpedApp.getInstance()
					.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			int rotation = d.getRotation();
			
			double y = 0;
			double x = 0;
			
			// pick the matrix components for the current screen rotation
			if (rotation == Surface.ROTATION_0) {

				x = -mMatrixR[3];
				y =  mMatrixR[0];
				
			}else if (rotation == Surface.ROTATION_90) {

				x =  mMatrixR[4];
				y = -mMatrixR[1];
				
			}else if (rotation == Surface.ROTATION_180) {

				x =  mMatrixR[3];
				y = -mMatrixR[0];
				
			}else if (rotation == Surface.ROTATION_270) {

				x = -mMatrixR[4];
				y =  mMatrixR[1];
				
			}
			
			// Equals atan2(x, y): x=1, y=0 gives π/2, and x=-1, y=0 gives -π/2. An unmatched
			// rotation leaves both at 0, which makes the result NaN.
			double rad = Math.acos( y / Math.sqrt(x*x + y*y) );
			
			if(x < 0)
				rad = -rad;

			mDegrees[SensorManager.DATA_X] = rad;
            // The filter's result is treated as radians and overwrites the raw angle.
            mDegrees[SensorManager.DATA_X] = Math.toDegrees( mRadians[SensorManager.DATA_X].putValue(mDegrees[SensorManager.DATA_X]) );
			// Maps -90° to 270° and 0° to 360°, so the azimuth lies in (0, 360].
			if(mDegrees[SensorManager.DATA_X] <= 0.0)
				mDegrees[SensorManager.DATA_X] += 360; // shift into the 0-360 range
			mAzimuthIsMagnetic = true;

			// Same as acos(R[8]/|third column|), which lies in [0, π]; with the device flat
			// face-up, R[8]=1 and the pitch is 0.
			mDegrees[SensorManager.DATA_Y] = (Math.PI - Math.acos(-mMatrixR[8] / Math.sqrt(mMatrixR[8]*mMatrixR[8] + mMatrixR[5]*mMatrixR[5] + mMatrixR[2]*mMatrixR[2])));
			mDegrees[SensorManager.DATA_Y] = Math.toDegrees( mRadians[SensorManager.DATA_Y].putValue(mDegrees[SensorManager.DATA_Y]) );

			// Roll lies in [-π, π] before filtering.
			mDegrees[SensorManager.DATA_Z] = -Math.atan2(mMatrixR[6], mMatrixR[7]);
			mDegrees[SensorManager.DATA_Z] = Math.toDegrees( mRadians[SensorManager.DATA_Z].putValue(mDegrees[SensorManager.DATA_Z]) );
		}

		// Runs even when no matrix was built, so easing continues toward the last target.
		updateYawPitchRow();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onLocationChanged(Location location) {
		mLocation = location;
		updateYawPitchRow();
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

	private void updateYawPitchRow() {
		// Does nothing until a first azimuth exists.
		if (!Double.isNaN(mDegrees[0])) {
			if (mLocation == null) {
				Log.w(TAG, "Location is NULL bearing is not true north!");
			} else if (mAzimuthIsMagnetic) {
				mDegrees[0] = getBearingForLocation(mLocation);
				mAzimuthIsMagnetic = false;
			}
			if (!Double.isNaN(mLastValues[0])) {
				double dX;
				double absDx;
				double absDx2;
				for (int i = 0; i < 3; i++) {
					// Normalising both values to [0, 360) before subtracting keeps the difference
					// within (-360, 360).
					dX = ((mDegrees[i]+360)%360) - ((mLastValues[i]+360)%360);
					double sign;

					if (dX < 0) {
						sign = -1;
					} else {
						sign = 1;
					}
					absDx = Math.abs(dX);

					// Takes the short way round: from 350 to 10, dX is -340, which becomes 20 with
					// the sign flipped to positive.
					if (absDx > 180) {
						absDx2 = 360 - absDx;
						sign *= -1;
					} else {
						absDx2 = absDx;
					}

					// mech equation
					mSpeeds[i] += (accelerationFactor * absDx2)
							- (mSpeeds[i] * decelerationFactor);

					// The step is speed times elapsed seconds; for a constant difference of 20 the
					// speed settles at 40, since s = s/2 + 20. A speed of 20 over 50 ms moves 1°.
					mLastValues[i] += (sign * mSpeeds[i])
							* ((System.currentTimeMillis() - mLastChangeDispatchedAt) / 1000d);
				}
				// Java's % keeps the dividend's sign, so these wraps hold only for values above
				// -360 and -180.
				mLastValues[0] = (mLastValues[0]+360)%360;
				mLastValues[1] = (mLastValues[1]+180)%180;
				
				while (mLastValues[2] < -180) {
					mLastValues[2] += 360;
				}

				while (mLastValues[2] > 180) {
					mLastValues[2] -= 360;
				}
				
				mDegrees[0] = (mDegrees[0]+360)%360;
				mDegrees[1] = (mDegrees[1]+180)%180;
				while (mDegrees[2] < -180) {
					mDegrees[2] += 360;
				}

				while (mDegrees[2] > 180) {
					mDegrees[2] -= 360;
				}
			} else {
				for (int i = 0; i < 3; i++) {
					mLastValues[i] = mDegrees[i];
				}
			}
			// The first three arguments are the eased values, and the last three are the filtered
			// targets.
			if (mChangeEventListener != null) {
				if (Config.ENABLED_SHOW_BEARING) {
					mChangeEventListener.onBearingChanged(mLastValues[0]);
				}

				
				mChangeEventListener.onYawPitchRollChanged(mLastValues[0],
						mLastValues[1], mLastValues[2], mDegrees[0], mDegrees[1], mDegrees[2]);
			}
			mLastChangeDispatchedAt = System.currentTimeMillis();
		}
	}

	private double getBearingForLocation(Location location) {
		// Declination is positive east, so adding it turns magnetic azimuth into true bearing; a
		// result above 360 is wrapped later.
		return mDegrees[0] + getGeomagneticField(location).getDeclination();
	}

	private GeomagneticField getGeomagneticField(Location location) {
		// Altitude is in meters and time is in epoch milliseconds.
		return new GeomagneticField((float) location.getLatitude(),
				(float) location.getLongitude(),
				(float) location.getAltitude(), System.currentTimeMillis());
	}

	/**
	 * Cubic ease-in-out: time 0 gives begin, duration/2 gives begin + change/2, and duration gives
	 * begin + change.
	 */
	private static float easeInOut(float time, float begin, float change,
			float duration) {
		if ((time /= duration / 2) < 1)
			return change / 2 * time * time * time + begin;
		else
			return change / 2 * ((time -= 2) * time * time + 2) + begin;
	}
}
