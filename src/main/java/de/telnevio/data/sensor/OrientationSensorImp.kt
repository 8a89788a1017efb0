/*
 * Turns accelerometer and magnetometer readings into a device orientation in degrees, delivered
 * through an RxJava Observable. The constructor looks up the sensor service and both default
 * sensors once. Each getOrientation subscription registers one listener for both sensors and fuses
 * each pair of readings through a rotation matrix. The reading and result arrays are instance
 * fields, so subscriptions running at the same time share them.
 */
package de.telnevio.data.sensor

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import de.telnevio.domain.sensor.repository.OrientationSensor

import io.reactivex.Observable

class OrientationSensorImp(context: Application) : OrientationSensor {

    /**
     * Scratch buffers: a 3x3 rotation matrix written by getRotationMatrix, and azimuth, pitch and
     * roll in radians written by SensorManager.getOrientation.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientationMatrix = FloatArray(3)

    private var sensorManager: SensorManager? = null
    private var accelerationSensor: Sensor? = null
    private var magneticFieldSensor: Sensor? = null

    /**
     * Latest raw readings. They are reset to null after each fused sample, so the next sample
     * needs a fresh reading from both sensors.
     */
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magneticFieldSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    override fun getOrientation(delaySampleCount: Int?): Observable<FloatArray> {
        return Observable.create { emitter ->
            if (accelerationSensor == null || magneticFieldSensor == null) {
                // If either default sensor is missing, the stream fails at once and no listener is
                // registered.
                emitter.onError(Throwable("Failed to access device sensors"))
            } else {
                var sampleCount = 0
                val sensorEventListener = object : SensorEventListener {
                    override fun onSensorChanged(event: SensorEvent?) {
                        if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                            gravity = FloatArray(3)
                            System.arraycopy(event.values, 0, gravity, 0, 3)
                        }
                        if (event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
                            geomagnetic = FloatArray(3)
                            System.arraycopy(event.values, 0, geomagnetic, 0, 3)
                        }
                        if (gravity != null && geomagnetic != null) {
                            val success = SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)
                            if (success) {
                                SensorManager.getOrientation(rotationMatrix, orientationMatrix)
                                sampleCount++
                                gravity = null
                                geomagnetic = null
                                // Skips the first delaySampleCount fused samples, with null
                                // counted as 0. With 0, the first sample is emitted; with 2, the
                                // third is emitted. The listener is unregistered before emitting.
                                if (sampleCount > delaySampleCount ?: 0) {
                                    sensorManager?.unregisterListener(this)
                                    emitter.onNext(orientationMatrix.map {
                                        orientationToDegrees(it)
                                    }.toFloatArray())
                                }
                            }
                        }
                    }

                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                    }
                }
                // Unregisters the listener when the subscriber disposes, so sensor callbacks stop
                // with the subscription.
                emitter.setCancellable { sensorManager?.unregisterListener(sensorEventListener) }
                sensorManager?.registerListener(sensorEventListener, accelerationSensor, SensorManager.SENSOR_DELAY_FASTEST)
                sensorManager?.registerListener(sensorEventListener, magneticFieldSensor, SensorManager.SENSOR_DELAY_FASTEST)
            }
        }
    }

    /**
     * Radians from getOrientation become degrees in the range -180 to 180. Adding 360 and taking
     * the remainder maps them onto 0 to 360, so -90 becomes 270 and 45 stays 45.
     */
    private fun orientationToDegrees(rad: Float): Float = ((Math.toDegrees(rad.toDouble()) + 360) % 360).toFloat()
}
