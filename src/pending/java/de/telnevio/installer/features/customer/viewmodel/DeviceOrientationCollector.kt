/*
 * Turns each orientation reading from a flow into rooftop data. Pitch becomes an inclination angle
 * and azimuth a signed direction, and both are passed as strings to storeRooftopData with the
 * replaceExisting flag. Readings without values are ignored.
 */
package de.telnevio.installer.features.customer.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import orientation.LockedOrientationState
import orientation.NoOrientationState
import orientation.Orientation
import orientation.OrientationState
import kotlin.math.roundToInt

class DeviceOrientationCollector(
    private val model: CustomerCreationRoofDetailViewModel,
    private val replaceExisting: Boolean,
) : FlowCollector<Orientation> {
    override suspend fun emit(orientation: Orientation) {
        when (orientation) {
            is OrientationState -> {
                // Angles up to 180 stay as they are and larger ones fold back, so a pitch of 200
                // gives 160.
                val inclinationAngle =
                    orientation.pitch.roundToInt().let { if (it > 180) 360 - it else it }
                // For an azimuth of at least -180 this lands in -180..179, so 270 gives 450 % 360
                // - 180 = -90.
                val degree = (orientation.azimuth.roundToInt() + 180) % 360 - 180

                model.storeRooftopData(replaceExisting, inclinationAngle.toString(), degree.toString())
            }

            is NoOrientationState, is LockedOrientationState -> {
                // No orientation values to store
            }
        }
    }
}
