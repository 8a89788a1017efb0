/*
 * Hides the sheet first, then emits true on retryTrigger, both inside a view model coroutine.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun GridSettingPhaseSettingsViewModel.onRetryGetGridSettingsClick() =
    viewModelScope.launch {
        hideSheet()
        retryTrigger.emit(true)
    }
