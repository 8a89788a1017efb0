package app.configuration.callbacks

import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.LoadState

/**
 * The safety functions item's rapid shutdown row (in the overview's accordion):
 * opens the rapid shutdown settings with the device's current configuration, when shown and read.
 */
class NorroRenSaveAction(private val handler: ConfigurationActionHandler, private val setting: ConfigurationSetting) : () -> Unit {
    override fun invoke() {
        val norroRen = (setting as ConfigurationSetting.SafetyFunctionsSetting).norroRenState
        val data = norroRen.data
        if (norroRen.isVisible && data is LoadState.Data) {
            handler.fragment.viewModel.safetyItemActions.navigator.navigate(UniverseNavigationRoute.DeviceSettingsRoute.NorroRenSettingsScreen(data.data))
        }
    }
}
