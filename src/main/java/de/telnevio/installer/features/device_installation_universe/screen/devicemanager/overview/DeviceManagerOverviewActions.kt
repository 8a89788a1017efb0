/*
 * Routes each device-selection callback to the view model, reading fragment.viewModel.value again
 * on every call. Several callbacks share one outcome: start and finish both end in
 * onDevicesRegistered, and cancel and retry both hide the sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import actions.DeviceSelectionActions
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.devices.EnrichedDigitalTwinDevice
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DeviceManagerOverviewActions(
    val fragment: DeviceManagerOverviewFragment,
) : DeviceSelectionActions {

    override fun select(device: EnrichedDigitalTwinDevice) {
        fragment.viewModel.value.hideSheet()

        // The chosen device is not registered here. Its id is added to excludedDeviceIds through
        // MutableStateFlow.update, which applies the change atomically.
        fragment.viewModel.value.apply {
            excludedDeviceIds.update {
                it + device.digitalTwinDevice.id
            }
        }
    }

    override fun start() {
        fragment.viewModel.value.onDevicesRegistered()
    }

    override fun cancel() {
        fragment.viewModel.value.hideSheet()
    }

    /**
     * Unlike cancel, retry also forces the sheet holder into Hidden.Dismissed after hideSheet.
     */
    override fun retry() {
        fragment.viewModel.value.apply {
            hideSheet()
            bottomSheetHolder.setState(SheetState.Hidden.Dismissed)
        }
    }

    override fun finish() {
        fragment.viewModel.value.onDevicesRegistered()
    }

    override fun skipRegistering() {
        // skipRegistering runs inside viewModelScope.launch, so this callback returns at once and
        // the work lasts as long as the view model, not the fragment.
        fragment.viewModel.value.run { viewModelScope.launch { skipRegistering() } }
    }

    override fun reloadDevices() {
        fragment.viewModel.value.reloadDevices()
    }
}
