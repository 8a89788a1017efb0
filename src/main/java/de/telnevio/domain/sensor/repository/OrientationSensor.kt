/*
 * Contract for a stream of orientation readings, each a float array.
 */
package de.telnevio.domain.sensor.repository

import io.reactivex.Observable

interface OrientationSensor {

    fun getOrientation(delaySampleCount: Int?): Observable<FloatArray>
}
