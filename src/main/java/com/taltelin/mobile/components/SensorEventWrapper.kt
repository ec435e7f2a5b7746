package com.taltelin.mobile.components

import android.hardware.Sensor
import android.hardware.SensorEvent

/**
 * Wraps a [SensorEvent] to expose its values and sensor.
 */
data class SensorEventWrapper(private val sensorEvent: SensorEvent) {
    /**
     * Returns the event's own array, not a copy, so callers clone it before keeping it.
     */
    fun values(): FloatArray = sensorEvent.values
    fun sensor(): Sensor = sensorEvent.sensor
}
