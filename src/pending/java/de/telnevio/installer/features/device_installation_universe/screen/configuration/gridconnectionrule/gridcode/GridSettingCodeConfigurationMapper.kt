/*
 * Combines the selections and options resources into one configuration resource for the given
 * device set. The branches are checked in order, so Loading on either side wins over Empty, and
 * Empty wins over Success and Error. An Error result still carries a configuration, with any
 * missing map replaced by an empty one.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.device2.GarvaVoRequestType
import app.apierror.ApiError
import app.apierror.Resource
import app.devices.DeviceItem
import gridsetting.GridSettingCodeOption

class GridSettingCodeConfigurationMapper(
    private val model: GridSettingCodeSettingsViewModel,
    private val devices: Set<DeviceItem>
) : suspend (selections: Resource<Map<GarvaVoRequestType.ComponentId, GridSettingCodeOption>>, options: Resource<Map<GarvaVoRequestType.ComponentId, GridSettingCodeOption>>) -> Resource<GridSettingCodeSettingsViewModel.GridSettingCodeConfiguration> {
    override suspend fun invoke(
        selections: Resource<Map<GarvaVoRequestType.ComponentId, GridSettingCodeOption>>,
        options: Resource<Map<GarvaVoRequestType.ComponentId, GridSettingCodeOption>>
    ): Resource<GridSettingCodeSettingsViewModel.GridSettingCodeConfiguration> {
        return model.run {
            when {
                // Example: selections Success with options Loading yields Loading, not a partial
                // configuration.
                selections is Resource.Loading || options is Resource.Loading -> {
                    Resource.Loading()
                }

                // Only reached when neither side is Loading.
                selections is Resource.Empty || options is Resource.Empty -> {
                    Resource.Empty()
                }

                // Only reached when both sides succeeded. The device set passes through unchanged.
                selections is Resource.Success && options is Resource.Success -> {
                    Resource.Success(
                        GridSettingCodeSettingsViewModel.GridSettingCodeConfiguration(
                            devices = devices,
                            selections = selections.value,
                            options = options.value
                        )
                    )
                }

                // Example: selections Error with reason A and options Success gives Error with
                // reason A and keeps the options map. If both reasons are null, ApiError.Unknown
                // is used.
                selections is Resource.Error || options is Resource.Error -> {
                    Resource.Error(
                        // The options' error reason takes precedence over the selections' one.
                        reason = (options as? Resource.Error)?.reason
                            ?: (selections as? Resource.Error)?.reason
                            ?: ApiError.Unknown,
                        value = GridSettingCodeSettingsViewModel.GridSettingCodeConfiguration(
                            devices = devices,
                            selections = selections.value ?: emptyMap(),
                            options = options.value ?: emptyMap()
                        )
                    )
                }

                else -> Resource.Error()
            }
        }
    }
}
