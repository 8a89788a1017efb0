/*
 * Turns a configuration resource into a bottom sheet state and passes it to the configuration
 * repository. Loading hides the sheet, while Empty and Success give null and leave the current
 * sheet as it is. For an Error, the reason picks the device sheet: a multiple-sub-devices error
 * shows the UI images of the devices it lists, and every other reason shows none.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.device2.GarvaVoRequestType
import app.apierror.Resource
import app.deviceinfo.DeviceInfoState
import app.devices.DeviceItem
import app.factory.toUiImage
import app.installation.DeviceError as InstallationError
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class GridSettingCodeSheetStateHandler(
    private val viewModel: GridSettingCodeSettingsViewModel
) : suspend (Resource<GridSettingCodeSettingsViewModel.GridSettingCodeConfiguration>) -> Unit {
    override suspend fun invoke(state: Resource<GridSettingCodeSettingsViewModel.GridSettingCodeConfiguration>) {
        viewModel.run {
            val sheetState: SheetState.SheetStateBase? = when (state) {
                is Resource.Loading -> SheetState.Hidden
                is Resource.Empty -> null
                is Resource.Error -> {
                    // Keys each device's UI image by its component id. If the error carries no
                    // configuration value, the map is empty, so every branch below ends in
                    // Devices.None.
                    val devices: Map<GarvaVoRequestType.ComponentId, DeviceInfoState> =
                        state.value?.devices
                            ?.associate(fun(device: DeviceItem): Pair<GarvaVoRequestType.ComponentId, DeviceInfoState> {
                                return device.id to device.toUiImage()
                            })
                            ?: emptyMap()

                    when (state.reason) {
                        is InstallationError.CurrentDeviceError -> SheetState.Devices.None
                        is InstallationError.MultipleSubDevicesError -> {
                            // Keeps only the devices whose id appears in the error's
                            // componentIdConfigs. toSet drops equal images, so two devices with
                            // identical images count once.
                            val set = devices
                                .filterKeys((state.reason as InstallationError.MultipleSubDevicesError).componentIdConfigs::contains)
                                .values
                                .toSet()

                            // Example: three distinct matching images give Multiple, one gives
                            // Single with that image, and zero gives None.
                            if (set.size > 1) SheetState.Devices.Multiple(devices = set) else if (set.size == 1) SheetState.Devices.Single(
                                device = set.first()
                            ) else SheetState.Devices.None
                        }

                        else -> SheetState.Devices.None
                    }
                }

                is Resource.Success -> null
            }

            sheetState?.let(configurationRepository::setState)
        }
    }
}
