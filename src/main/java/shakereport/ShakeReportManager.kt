/*
 * Turns accelerometer readings into a stream of shake events. init registers this object for
 * accelerometer readings at UI rate, and onSensorChanged emits on the shared flow whenever a
 * reading's magnitude, in units of gravity, passes the threshold.
 */
package shakereport

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Watches the accelerometer once [init] has run and emits on [shakeEvents] each time the device
 * is shaken (a reading above [SHAKE_THRESHOLD] g).
 */
class ShakeReportManager : SensorEventListener {
    /**
     * With one extra buffer slot, tryEmit never suspends; an event that finds no subscriber or a
     * full buffer is dropped.
     */
    private val shakes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val shakeEvents: SharedFlow<Unit> = shakes.asSharedFlow()

    fun init(application: Application) {
        // With no sensor service or no accelerometer, init returns quietly and shakeEvents never
        // emits.
        val sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager? ?: return
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // Example: at rest the magnitude is about 9.81 m/s², giving 1.0 g; a reading of (20, 15,
        // 10) gives √725 ≈ 26.9, about 2.75 g, which is above 2.7 and emits.
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        if (gForce > SHAKE_THRESHOLD) shakes.tryEmit(Unit)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    companion object {
        const val SHAKE_THRESHOLD = 2.7f
    }
}
