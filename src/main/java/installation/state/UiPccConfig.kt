/*
 * Bundles the current meter, the meters to choose from and a set state.
 */
package installation.state

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import de.telnevio.apps.android.universe.cache.UniverseValueState

data class UiPccConfig(
    val currentMeter: EnergyMeter?,
    val availableMeters: List<EnergyMeter>,
    val setState: UniverseValueState.SetState
) {
    /**
     * Computed once at construction; null when there is no current meter.
     */
    val meterName = currentMeter?.name
}
