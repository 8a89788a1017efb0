package app.configuration.callbacks

import app.navigation2.UniverseNavigationRoute
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.LoadState

/**
 * The grid management item's reactive power row (in the overview's accordion): opens the
 * reactive power settings of the configuration the row shows, gms-core's (Core) or the meta twin's (Meta), when
 * the row is shown and has data.
 */
class ReactivePowerClickAction(private val handler: ConfigurationActionHandler, private val setting: ConfigurationSetting) : () -> Unit {
    override fun invoke() {
        val reactivePower = (setting as ConfigurationSetting.RalsaZaServices).reactivePowerState
        val data = reactivePower.data
        if (reactivePower.isVisible && data is LoadState.Data) {
            val navigator = handler.fragment.viewModel.ralsaZaServicesActions.navigator
            when (val configuration = data.data) {
                is EnrichedReactivePowerConfiguration.Core ->
                    navigator.navigate(UniverseNavigationRoute.DeviceSettingsRoute.ReactivePowerCoreSettingsScreen(configuration))
                is EnrichedReactivePowerConfiguration.Meta ->
                    navigator.navigate(UniverseNavigationRoute.DeviceSettingsRoute.ReactivePowerMetaSettingsScreen(configuration))
            }
        }
    }
}
