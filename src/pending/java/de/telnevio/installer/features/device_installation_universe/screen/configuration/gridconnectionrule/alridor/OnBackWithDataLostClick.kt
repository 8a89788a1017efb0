/*
 * Clears the stored grid settings and then navigates back through the data-lost path, inside a
 * view model coroutine.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun GridSettingPhaseSettingsViewModel.onBackWithDataLostClick() =
    viewModelScope.launch {
        resetGridSettingStorage()
        navigation.navigateBackWithDataLost()
    }
