/*
 * Updates the navigator's sheet state from a grid-setting result. Any result that is not an error
 * hides the sheet, while an error decides which devices the sheet shows. Only a
 * MultipleSubDevicesError can name devices, and other errors show none.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.installation.DeviceError
import app.grid.settings.GridSettingWithDeviceInfo

class HandleGridTypeSheetResult(
    private val viewModel: GridSettingTypeSettingsViewModel,
) {
    @SuppressWarnings("UndocumentedPublicFunction")
    suspend operator fun invoke(state: Resource<GridSettingWithDeviceInfo>) {
        when (state) {
            is Resource.Error -> {
                val map = state.value?.deviceInfos.orEmpty()
                viewModel.navigator.updateSheetState(
                    when (val reason = state.reason) {
                        is DeviceError -> when (reason) {
                            is DeviceError.CurrentDeviceError -> SheetState.Devices.None
                            is DeviceError.MultipleSubDevicesError -> {
                                // Keeps only the devices whose keys appear in the error's
                                // componentIdConfigs. An Error without a value gives an empty map
                                // and so leads to None.
                                val devicesToMoreInfo = map.filterKeys {
                                    reason.componentIdConfigs.contains(it)
                                }
                                // Converting to a set merges equal images. With {A to img1, B to
                                // img2, C to img1} and A and C named, the result is Single(img1).
                                val sheetDevices = devicesToMoreInfo.values.toSet()
                                when (sheetDevices.size) {
                                    0 -> SheetState.Devices.None
                                    1 -> SheetState.Devices.Single(sheetDevices.first())
                                    else -> SheetState.Devices.Multiple(sheetDevices)
                                }
                            }
                        }

                        else -> SheetState.Devices.None
                    },
                )
            }
            is Resource.Success, is Resource.Empty, is Resource.Loading -> {
                viewModel.navigator.updateSheetState(SheetState.Hidden)
            }
        }
    }
}
