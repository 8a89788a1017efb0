package de.telnevio.apps.android.universe.entity.widget

import java.io.Serializable

/**
 * Serializable so it can be passed in a Bundle or Intent extra; both values are kept as given,
 * with no range check between them.
 */
data class PowerWidget(
    val maxPower: Double,
    val currentPower: Double
    ) : Serializable {
    /** The plant's installed peak power (W): the widget's maximum. */
    val installedPeakPower: Double get() = maxPower
}
