/*
 * Derives the plant power rating range and the set of offered feed-in reactive power modes from
 * the default value description, or null if either is missing.
 */
package app.gms.mapper

import api.gmscore.options.DefaultValueHolder
import app.gmscore.GmsCoreOptions
import app.gmscore.options.GmsCorePlantPowerRating

fun DefaultValueHolder.toReactivePowerSettings(): GmsCoreOptions? {
    val plantPowerRating = properties?.generalSettings?.properties?.plantPowerRatingWatt
    // Null entries are dropped and duplicates collapse. An empty list still passes the check
    // below.
    val feedInModes = properties?.reactivePowerSettings?.properties?.feedIn?.enumValues
        ?.mapNotNull { it?.toReactivePowerMode() }
        ?.toSet()
    val plantPowerRatingMin = plantPowerRating?.minimum
    val plantPowerRatingMax = plantPowerRating?.maximum

    return if (plantPowerRatingMin != null && plantPowerRatingMax != null && feedInModes != null) {
        GmsCoreOptions(
            plantPowerRatingWatt = GmsCorePlantPowerRating(plantPowerRatingMin, plantPowerRatingMax),
            feedInModes = feedInModes
        )
    } else {
        null
    }
}
