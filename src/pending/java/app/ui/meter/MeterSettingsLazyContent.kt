/*
 * Fills the meter sheet's lazy list from the UI state: a header item always comes first, then
 * content chosen by the MeterState subtype. Data adds one row per meter keyed by its id, Loading
 * applies loading semantics, Error adds nothing more, and Empty adds the no-meter row followed by
 * a notification.
 */
package app.ui.meter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.EnergyMeterListItem
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsSheetEventHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterState
import installer.ui.applyLoadingSemantics

class MeterSettingsLazyContent(
    val uiState: MeterSettingsUiState,
    val handler: MeterSettingsSheetEventHandler,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = MeterSettingsComposables.placeholderItemLambda)
        when (val meterState = uiState.contentState) {
            is MeterState.Data -> {
                val meters = meterState.meters
                // Keying by meter id lets rows keep their state when the list changes or reorders;
                // ids must be unique within the list, because the lazy list rejects duplicate
                // keys.
                lazyListScope.itemsIndexed(meters, key = EnergyMeterIdSelector()) { _, energyMeter ->
                    EnergyMeterListItem(energyMeter, meterState, handler)
                }
            }
            is MeterState.Loading -> lazyListScope.applyLoadingSemantics()
            is MeterState.Error -> Unit
            is MeterState.Empty -> {
                lazyListScope.item(content = MeterSettingsComposables.noEnergyMeterItemLambda)
                lazyListScope.item(content = MeterSettingsComposables.noEnergyMeterNotificationLambda)
            }
        }
    }
}
