/*
 * Routes the configuration screen's tapped actions to device settings routes, and toggles the
 * selected key. It reads everything through fragment.viewModel on each call, so the handler holds
 * no state of its own. Each action navigates through the navigator of one action group: the
 * services group for the first and seventh actions, the rule group for the second to fifth, and
 * the meter group for the sixth.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

import app.navigation2.UniverseNavigationRoute
import installation.state.SelectionKey
import installation.state.UniverseConfigurationCallbacks
import kotlinx.coroutines.flow.update

class ConfigurationActionHandler(@JvmField val fragment: UniverseConfigurationFragment) :
    UniverseConfigurationCallbacks {

    override fun onFirstActionTapped() {
        with(fragment.viewModel.ralsaZaServicesActions.navigator) {
            navigate(UniverseNavigationRoute.DeviceSettingsRoute.EvreTroScreen)
        }
    }

    override fun onSecondActionTapped() {
        with(fragment.viewModel.prisaTixRuleActions.navigator) {
            navigate(UniverseNavigationRoute.DeviceSettingsRoute.GridSettingCodeSettingsScreen)
        }
    }

    override fun onThirdActionTapped() {
        with(fragment.viewModel.prisaTixRuleActions.navigator) {
            navigate(UniverseNavigationRoute.DeviceSettingsRoute.PrisaTixRuleSettingsScreen)
        }
    }

    override fun onFourthActionTapped() {
        with(fragment.viewModel.prisaTixRuleActions.navigator) {
            navigate(UniverseNavigationRoute.DeviceSettingsRoute.GridSettingTypeSettingsScreen)
        }
    }

    override fun onFifthActionTapped() {
        with(fragment.viewModel.prisaTixRuleActions.navigator) {
            navigate(UniverseNavigationRoute.DeviceSettingsRoute.GridSettingPhaseSettingsScreen)
        }
    }

    override fun onSixthActionTapped() {
        with(fragment.viewModel.meterActions.navigator) {
            navigate(UniverseNavigationRoute.DeviceSettingsRoute.MeterSettingsScreen)
        }
    }

    override fun onSeventhActionTapped() {
        with(fragment.viewModel.ralsaZaServicesActions.navigator) {
            navigate(UniverseNavigationRoute.DeviceSettingsRoute.ActivePowerMethodSettingsScreen)
        }
    }

    fun updateSearchText(query: String) {
        // Passing the currently selected key again clears the selection
        fragment.viewModel.selectedKey.update {
            val currentSelectionId = it
            // Example: with "a" selected, a query of "a" returns null and clears the selection. A
            // query of "b", or any query when nothing is selected, yields SelectionKey of that
            // query. update retries this lambda if the value changes concurrently, so the lambda
            // must stay free of side effects.
            if (currentSelectionId?.selectedItemKey != query) return@update SelectionKey(query)
            return@update null
        }
    }
}
