package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import androidx.lifecycle.viewModelScope
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.entity.QuantityDeviceState
import kotlinx.coroutines.launch

/**
 * Hides the sheet, clears the selection, turns an error quantity state back into a
 * warning and triggers a new scan.
 */
internal fun DeviceManagerOverviewViewModel.reloadDevices() {
    hideSheet()
    // Clearing the selection first keeps stale selected devices from carrying into the new scan.
    excludedDeviceIds.value = emptySet()
    with(quantityState) {
        // Only an error state is lowered to a warning; other quantity states are kept as they are.
        if (value == QuantityDeviceState.Error) {
            value = QuantityDeviceState.Warning
        }
    }
    // The scan runs in the view model scope, so it is cancelled when the view model is cleared.
    viewModelScope.launch { triggerScan() }
}
