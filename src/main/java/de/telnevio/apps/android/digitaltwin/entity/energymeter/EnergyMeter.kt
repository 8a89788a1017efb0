/*
 * An energy meter with its channel sets, exposing its own consumption and feed-in sets.
 */
package de.telnevio.apps.android.digitaltwin.entity.energymeter

data class EnergyMeter(
    val id: String,
    val serialNumber: String?,
    val name: String?,
    val channelSets: List<PccChannelSet>
) {
    /**
     * Recomputed on each read: first consumption set owned by this meter, else null.
     */
    val consumptionChannelSet: PccChannelSet? get() =
        channelSets.firstOrNull { it.intendedFunction == PccChannelSet.IntendedFunction.Consumption && it.componentId == this.id }

    val feedInChannelSet: PccChannelSet? get() =
        channelSets.firstOrNull { it.intendedFunction == PccChannelSet.IntendedFunction.FeedIn && it.componentId == this.id }
}
