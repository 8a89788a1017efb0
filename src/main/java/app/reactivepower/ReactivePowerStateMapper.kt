package app.reactivepower

import reactivepower.ReactivePowerMetaProperties
import torrilor.GmsReactivePowerMetaData

/**
 * Returns the [GmsReactivePowerMetaData] from the [ReactivePowerMetaProperties] if the `feedIn` is set, so that all
 * available information about __Blind Power__ is part of the object.
 *
 * @return [GmsReactivePowerMetaData] or `null` if underlying data is not present
 */
fun ReactivePowerMetaProperties.toPowerState(): GmsReactivePowerMetaData? =
    feedIn?.let { GmsReactivePowerMetaData(feedInMode = it.mode?.toDomainMode()) }
