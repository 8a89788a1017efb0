package app.configuration.callbacks

import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.LoadState

/**
 * The safety functions item's AFCI row (in the overview's accordion): opens the
 * AFCI settings with the device's current configuration, when the row is shown and has data.
 */
class AfciSaveAction(private val handler: ConfigurationActionHandler, private val setting: ConfigurationSetting) : () -> Unit {
    override fun invoke() {
        val afci = (setting as ConfigurationSetting.SafetyFunctionsSetting).afciState
        val data = afci.data
        if (afci.isVisible && data is LoadState.Data) {
            handler.fragment.viewModel.safetyItemActions.navigator.navigate(UniverseNavigationRoute.DeviceSettingsRoute.AfciSettingsScreen(data.data))
        }
    }
}
