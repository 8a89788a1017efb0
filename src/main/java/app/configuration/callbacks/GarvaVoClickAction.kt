package app.configuration.callbacks

import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.LoadState

/**
 * The grid management item's fallback (GarvaVo) row (in the overview's accordion): opens the
 * fallback settings with the device's enriched fallback configuration, when the row is shown and has data.
 */
class GarvaVoClickAction(private val handler: ConfigurationActionHandler, private val setting: ConfigurationSetting) : () -> Unit {
    override fun invoke() {
        val garvaVo = (setting as ConfigurationSetting.RalsaZaServices).garvaVoState
        val data = garvaVo.data
        if (garvaVo.isVisible && data is LoadState.Data) {
            handler.fragment.viewModel.ralsaZaServicesActions.navigator.navigate(UniverseNavigationRoute.DeviceSettingsRoute.GarvaVoSettingsScreen(data.data))
        }
    }
}
