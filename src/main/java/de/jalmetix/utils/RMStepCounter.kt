package de.jalmetix.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

import de.jalmetix.scarpedAPI.TrackManagerAPI
import de.jalmetix.tracker.RMTrackingService

/**
 * Counts the steps of the track being recorded with the step-counter sensor and adds them to that
 * track. RMTrackingService starts, pauses, resumes and stops it along with the recording. Steps
 * taken while paused are not counted.
 */
object RMStepCounter : SensorEventListener {
    private val TAG = javaClass.name

    /**
     * The sensor reports the steps since boot; this is the last value seen, or -1 until the first
     * value after (re)starting arrives.
     */
    private var lastSensorSteps = -1f

    /**
     * True while the sensor listener is registered.
     */
    var isRunning = false
        private set

    private val sensorManager: SensorManager
        get() = ScarpedApp.getInstance().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun startStepCounter() {
        register()
    }

    fun pauseStepCounter() {
        unregister()
    }

    fun resumeStepCounter() {
        register()
    }

    fun stopStepCounter() {
        unregister()
    }

    private fun register() {
        if (isRunning) {
            return
        }
        lastSensorSteps = -1f
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (sensor == null) {
            Log.w(TAG, "No step counter sensor")
            return
        }
        isRunning = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    private fun unregister() {
        if (isRunning) {
            sensorManager.unregisterListener(this)
            isRunning = false
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensorSteps = event.values[0]
        // The first value only sets the base. A value below the base means the device rebooted
        // and the sensor started again from 0.
        if (lastSensorSteps >= 0 && sensorSteps > lastSensorSteps) {
            val trackId = RMTrackingService.getCurrentTrackingTrackId()
            if (trackId != TrackManagerAPI.getInvalidTrackId()) {
                ScarpedApp.getInstance().scarpedApp.trackManagerAPI
                    .increaseStepCount(trackId, (sensorSteps - lastSensorSteps).toLong())
            }
        }
        lastSensorSteps = sensorSteps
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
