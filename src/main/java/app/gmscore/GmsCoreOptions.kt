package app.gmscore

import app.gmscore.options.GmsCorePlantPowerRating as PlantPowerRating
import reactivepower.mode.ReactivePowerMode

/**
 * The feed-in mode set may contain null entries, since its element type is nullable.
 */
data class GmsCoreOptions(
    val plantPowerRatingWatt: PlantPowerRating,
    val feedInModes: Set<ReactivePowerMode.ModeSetting?>,
)
