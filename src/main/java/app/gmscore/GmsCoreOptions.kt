/*
 * Pairs the plant power rating with a set of feed-in mode settings whose entries may be null.
 */
package app.gmscore

import app.gmscore.options.GmsCorePlantPowerRating
import reactivepower.mode.ReactivePowerMode

data class GmsCoreOptions(
    val plantPowerRatingWatt: GmsCorePlantPowerRating,
    val feedInModes: Set<ReactivePowerMode.ModeSetting?>,
)
