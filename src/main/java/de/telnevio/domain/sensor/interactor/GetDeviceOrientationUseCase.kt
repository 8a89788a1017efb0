/*
 * Returns the orientation sensor's stream of float arrays, passing the optional sample delay count
 * through unchanged; it defaults to null.
 */
package de.telnevio.domain.sensor.interactor

import de.telnevio.domain.sensor.repository.OrientationSensor

import io.reactivex.Observable

class GetDeviceOrientationUseCase(private val repository: OrientationSensor) {

    fun build(delaySampleCount: Int? = null): Observable<FloatArray> =
        repository.getOrientation(delaySampleCount)
}
