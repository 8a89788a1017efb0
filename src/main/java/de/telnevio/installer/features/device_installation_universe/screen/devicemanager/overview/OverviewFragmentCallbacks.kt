/*
 * Turns the upgrade-flow callbacks of the device manager overview into navigation, bottom-sheet
 * and reload requests on the fragment's view model. No state is kept here: each call reads the
 * view model through the fragment and acts on its UI state at that moment. Only retry branches,
 * choosing its action from the content state currently shown and, for quantity states, from the
 * status ordinal.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.entity.QuantityDeviceState
import app.devices.EnrichedDigitalTwinDevice
import kotlinx.coroutines.flow.update
import app.navigation2.UniverseNavigationRoute
import app.device.selection.UpgradeCallbacks
import devicemanager.DeviceManagerContentState

class OverviewFragmentCallbacks(
    private val fragment: DeviceManagerOverviewFragment
) : UpgradeCallbacks {
    override fun start() {
        fragment.viewModel.value.navigator.navigateBack()
    }

    override fun cancel() {
        fragment.viewModel.value.bottomSheetHolder.updateSheetState(SheetState.Kind.Expanded)
    }

    override fun retry() {
        val viewModel = fragment.viewModel.value
        // Empty and all-removed states register the devices again, while list and search-failure
        // states only close the bottom sheet.
        when (val contentState = viewModel.uiState.value.contentState) {
            is DeviceManagerContentState.AllDevicesRemoved,
            is DeviceManagerContentState.DevicesEmpty -> viewModel.onDevicesRegistered()
            is DeviceManagerContentState.DeviceListContentState,
            is DeviceManagerContentState.DeviceSearchFailed -> {
                viewModel.bottomSheetRouter.setSheetState(SheetState.Action.Close)
            }
            is DeviceManagerContentState.QuantityDevicesState -> {
                val status = contentState.quantityDeviceState
                val devices = contentState.selectedDevices
                // First status: check the selection; the other two: mark the quantity as failed and ask for it
                when (status.ordinal) {
                    0 -> {
                        // Direct and indirect devices are joined, so one scanning driver in either
                        // list sends the user to the password screen with the current excluded
                        // device ids.
                        val allDirectConnectedDevices = devices.directConnectedDevices + devices.inDirectConnectedDevices
                        if (allDirectConnectedDevices.isNotEmpty() && allDirectConnectedDevices.any { it.digitalTwinDevice.driver.isScanning }) {
                            viewModel.navigator.navigate(
                                UniverseNavigationRoute.RemoveDevicesRoute.RemoveDevicesPasswordScreen(
                                    viewModel.excludedDeviceIds.value
                                )
                            )
                            // Returning here keeps onDevicesRegistered from also running after the
                            // navigation has been requested.
                            return
                        }
                        viewModel.onDevicesRegistered()
                    }
                    1, 2 -> {
                        viewModel.quantityState.update { QuantityDeviceState.Error }
                        // The sheet asks for one more than the allowed maximum, for example
                        // maxAllowedSubDevices 4 opens SetQuantity(5), and quantityState is
                        // already Error when it opens.
                        viewModel.bottomSheetRouter.setSheetState(
                            SheetState.Action.SetQuantity(
                                devices.maxAllowedSubDevices + 1
                            )
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    override fun finish() {
        fragment.viewModel.value.reloadDevices()
    }

    override fun select(device: EnrichedDigitalTwinDevice) {
        fragment.viewModel.value.bottomSheetRouter.setSheetState(SheetState.Device.Details(device))
    }
}
