/*
 * Saves grid settings through gridSettingsSaver, then clears the stored settings, navigates to the
 * configuration portal screen and hides the sheet, all in sequence in one view model coroutine.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import androidx.lifecycle.viewModelScope
import app.navigation2.UniverseNavigationRoute
import kotlinx.coroutines.launch

private fun GridSettingPhaseSettingsViewModel.onProceedClick() {
    viewModelScope.launch {
        gridSettingsSaver.save()
        resetGridSettingStorage()
        navigation.navigateTo(
            UniverseNavigationRoute.UniverseConfigurationPortalRoute.UniverseConfigurationPortalScreen
        )
        hideSheet()
    }
}
