package com.taltelin.mobile.components

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Exposes the current device orientation as a [OrientationResults].
 *
 * To use, collect the flow returned by [orientationFlow] to receive updates.
 *
 * @property sensorManager Instance to the Android system sensor manager
 */
@Reusable
class OrientationManager @Inject constructor(private val sensorManager: SensorManager) {

    /**
     * Null when the device lacks this sensor, which makes the flow emit a single Failure.
     */
    private val sensorAccelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val sensorMagnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    /**
     * The outcome of the orientation reading.
     */
    sealed class OrientationResults {
        /**
         * A successful reading.
         */
        data class Success(
            /** azimuth in radians, rotation along the Z axis. */
            val azimuth: Float,

            /** pitch in radians, rotation along X axis. */
            val pitch: Float,

            /** roll in radians, rotation along Y axis. */
            val roll: Float
        ) : OrientationResults() {
            /**
             * Converts the azimuth from radians to negated whole degrees.
             */
            fun toMagneticDegree() = Math.toDegrees(-azimuth.toDouble()).toInt()
        }

        /**
         * A failed reading.
         */
        data class Failure(
            /** The cause of the failure. */
            val reason: String
        ) : OrientationResults()
    }

    /**
     * These start as zeros, and a zero vector makes getRotationMatrix return false. Results are
     * therefore Failure until both sensors have reported. The arrays are shared by every flow
     * collected from this instance.
     */
    private var accelerometerData = FloatArray(3)
    private var magnetometerData = FloatArray(3)

    /**
     * Collect the returned flow to start getting device orientation updates.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    fun orientationFlow(): Flow<OrientationResults> {
        return callbackFlow {
            val sensorEventCallback = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                    event?.run {
                        // Readings are not offered once the channel is closed. offer also drops a
                        // reading when the buffer is full.
                        if (!this@callbackFlow.isClosedForSend) {
                            trySend(getOrientation(SensorEventWrapper(event)))
                        }
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
            }

            // Start receiving events
            if (sensorAccelerometer != null && sensorMagnetometer != null) {
                sensorManager.registerListener(sensorEventCallback, sensorAccelerometer, SensorManager.SENSOR_DELAY_NORMAL)
                sensorManager.registerListener(sensorEventCallback, sensorMagnetometer, SensorManager.SENSOR_DELAY_NORMAL)
            } else {
                // Emitted only once. No listener is registered, but awaitClose still holds the
                // flow open until the collector cancels.
                trySend(OrientationResults.Failure("Device is missing required sensors"))
            }
            // Suspends until the collector cancels, so the listener stays registered exactly as
            // long as the flow is collected.
            awaitClose {
                // No more events are sent, stop listening
                sensorManager.unregisterListener(sensorEventCallback)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sort the incoming events to the appropriate sensor and capture the value.
     *
     * Then calculate the new rotation matrix from the latest readings.
     */
    private fun getOrientation(event: SensorEventWrapper): OrientationResults {
        when (event.sensor().type) {
            // The array is copied because the framework may reuse a SensorEvent and its values
            // between callbacks.
            Sensor.TYPE_ACCELEROMETER -> accelerometerData = event.values().clone()
            Sensor.TYPE_MAGNETIC_FIELD -> magnetometerData = event.values().clone()
        }
        // 3x3 rotation matrix. The inclination matrix is not needed, so null is passed.
        val rotationMatrix = FloatArray(9)
        return if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerData, magnetometerData)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientation)
            // Angles are in radians. For example, an azimuth of 1.5708 gives toMagneticDegree() =
            // -90.
            OrientationResults.Success(orientation[0], orientation[1], orientation[2])
        } else {
            OrientationResults.Failure("Orientation did not compute correctly")
        }
    }
}
