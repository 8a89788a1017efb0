/*
 * In one view model coroutine, clears the stored grid settings, navigates to the configuration
 * portal screen and then hides the sheet, in that order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import androidx.lifecycle.viewModelScope
import app.navigation2.UniverseNavigationRoute
import kotlinx.coroutines.launch

private fun GridSettingPhaseSettingsViewModel.onBackToSystemOverviewClick() =
    viewModelScope.launch {
        resetGridSettingStorage()
        navigation.navigateTo(
            UniverseNavigationRoute.UniverseConfigurationPortalRoute.UniverseConfigurationPortalScreen
        )
        hideSheet()
    }
