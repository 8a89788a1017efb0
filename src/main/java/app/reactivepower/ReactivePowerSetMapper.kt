package app.reactivepower

import app.reactivepower.meta.ReactivePowerOptionsV2
import torrilor.GmsReactivePowerMetaOptions

/**
 * Returns the [GmsReactivePowerMetaOptions] from the [ReactivePowerOptionsV2] if the `mode` and `properties` are
 * set, so that all available information about __Blind Power__ is part of the object.
 *
 * @return [GmsReactivePowerMetaOptions] or `null` if underlying data is not present
 */
fun ReactivePowerOptionsV2.toModeSet(): GmsReactivePowerMetaOptions? = properties?.feedIn?.properties?.mode?.let {
    // Null enum entries are dropped and duplicates collapse into the set; a missing list yields
    // null, while an empty list still gives empty allowed modes.
    it.enumValues?.mapNotNull { modeV2 -> modeV2?.toDomainMode() }?.toSet()
        ?.let { GmsReactivePowerMetaOptions(feedInModes = it) }
}
