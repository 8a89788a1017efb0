/*
 * Turns the result of a device refresh into bottom-sheet state. Success and any non-error state
 * dismiss the sheet, while an error shows a sheet whose content depends on the error's reason. For
 * a multiple sub-device error, the devices whose state appears in the error's componentIdConfigs
 * are turned into images, and the number of distinct images picks the content.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.devices.DeviceItem
import factory.toUiImage
import app.installation.DeviceError
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

private fun PrisaTixRuleSettingsViewModel.handleSheetWithResultForRefreshGridSettings(
    multiplicationDevices: Resource<Set<DeviceItem>>
) {
    when (multiplicationDevices) {
        is Resource.Success -> {
            dismissSheet()
        }
        is Resource.Error -> {
            // A reason that is not a DeviceError shows empty content, and so does a
            // CurrentDeviceError.
            when (val reason = multiplicationDevices.reason) {
                is DeviceError ->
                    sheetNavigator.show(
                        when (reason) {
                            is DeviceError.CurrentDeviceError ->
                                SheetState.Content.Empty
                            is DeviceError.MultipleSubDevicesError -> {
                                // The error still carries the device set in value, and a null set
                                // counts as empty. toSet after toUiImage drops equal images, so
                                // two devices with the same image count once.
                                multiplicationDevices.value
                                    .orEmpty()
                                    .filter { it.state in reason.componentIdConfigs }
                                    .map { it.toUiImage() }
                                    .toSet()
                                    .run {
                                        // Example: three distinct images give MultipleDevices, one
                                        // gives SingleDevice, and none gives Empty.
                                        when {
                                            isEmpty() -> SheetState.Content.Empty
                                            size == 1 ->
                                                SheetState.Content.SingleDevice(first())
                                            else -> SheetState.Content.MultipleDevices(this)
                                        }
                                    }
                            }
                        }
                    )
                else ->
                    sheetNavigator.show(SheetState.Content.Empty)
            }
        }
        else -> dismissSheet()
    }
}
