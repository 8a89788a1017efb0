package energymeter

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import pcc.PccConfig

// A meter matches only when both channel sets that are set point to the same id
fun PccConfig.findMatchingMeter(): EnergyMeter? {
    // The feed-in id sets the candidate first. The consumption id then fills it in or must agree
    // with it.
    var expectedMeterId: String? = null
    feedInChannelSet?.componentId?.let { feedInChannelSetId ->
        expectedMeterId = feedInChannelSetId
    }
    consumptionChannelSet?.componentId?.let { consumptionChannelSetId ->
        if (expectedMeterId == null) {
            expectedMeterId = consumptionChannelSetId
        } else {
            // Conflicting ids clear the candidate, so find() can match only a meter whose id is
            // null, if any exists.
            if (expectedMeterId != consumptionChannelSetId) {
                expectedMeterId = null
            }
        }
    }
    // Null when neither channel set has an id and no available meter has a null id.
    return availableMeters.find { it.id == expectedMeterId }
}
