package de.telnevio.apps.android.digitaltwin.entity.energymeter

/**
 * A meter's channel set for one direction at the grid connection point (used by
 * the meter, the PCC configuration and the channel set mapping): the meter component it belongs to
 * and what it measures.
 */
data class PccChannelSet(
    val componentId: String,
    val intendedFunction: IntendedFunction,
) {
    enum class IntendedFunction {
        FeedIn,
        Consumption,
    }
}
