/*
 * Pairs a plant power text in kilowatts with optional bounds, which are absent by default.
 */
package app.ui.activepower2

import app.callbacks3.Offset

data class GmsPlantPowerConfig(
    val plantPowerKiloWatt: String,
    val bounds: Offset? = null,
)
