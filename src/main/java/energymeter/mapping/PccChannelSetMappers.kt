/*
 * Converts energy meter data from the API into domain types, and channel sets in both directions.
 * toChannelSet is reused for every meter's channel sets and for the grid feed-in and consumption
 * sets, so an unknown function string drops only that set instead of failing the whole config.
 */
package energymeter.mapping

import sysavel.ApiChannelSetV2 as ApiChannelSet
import sysavel.ApiEnergyMetersPropertiesV2 as ApiEnergyMetersProperties
import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import de.telnevio.apps.android.digitaltwin.entity.energymeter.PccChannelSet
import pcc.PccConfig

/**
 * The when has no else branch, so a new IntendedFunction value must be given a wire string here
 * before this compiles.
 */
fun PccChannelSet.toApiChannelSet(): ApiChannelSet {
    return ApiChannelSet(
        componentId = this.componentId,
        intendedFunction = when (this.intendedFunction) {
            PccChannelSet.IntendedFunction.FeedIn -> "feedIn"
            PccChannelSet.IntendedFunction.Consumption -> "consumption"
        }
    )
}

/**
 * Returns null for a missing componentId or for any intendedFunction other than exactly "feedIn"
 * or "consumption", so "FeedIn" also yields null.
 */
fun ApiChannelSet.toChannelSet(): PccChannelSet? {
    val componentId = this.componentId ?: return null
    val intendedFunction = when (this.intendedFunction) {
        "feedIn" -> PccChannelSet.IntendedFunction.FeedIn
        "consumption" -> PccChannelSet.IntendedFunction.Consumption
        else -> return null
    }

    return PccChannelSet(
        componentId = componentId,
        intendedFunction = intendedFunction
    )
}

/**
 * The API has a lot of theoretically possible combinations that make no sense in the present case.
 * For instance, the gridFeedIn property could be null; then no config is created.
 */
fun ApiEnergyMetersProperties.toEnergyMeterConfig(): PccConfig? {
    val apiGridFeedIn = this.gridFeedIn ?: return null
    val apiGridConsumption = this.gridConsumption ?: return null

    // Meters without a componentId are skipped, and a missing meter or channel set list becomes
    // empty.
    val availableMeters = this.availableMeters?.mapNotNull { apiMeterItem ->
        val componentId = apiMeterItem.componentId ?: return@mapNotNull null
        EnergyMeter(
            id = componentId,
            serialNumber = apiMeterItem.serialNumber,
            name = apiMeterItem.name,
            channelSets = apiMeterItem.channelSets?.mapNotNull { channelSet ->
                channelSet.toChannelSet()
            } ?: emptyList()
        )
    } ?: emptyList()

    return PccConfig(
        feedInChannelSet = apiGridFeedIn.channelSet?.toChannelSet(),
        consumptionChannelSet = apiGridConsumption.channelSet?.toChannelSet(),
        availableMeters = availableMeters,
    )
}
