package gridtypes

import app.apierror.Resource
import app.deviceinfo.DeviceInfoState
import app.device2.GarvaVoRequestType.ComponentId
import app.devices.DeviceItem
import app.factory.toUiImage
import grid.settings.model.EnrichedGridSettingConfigurationState

/** The devices' grid settings read for the grid type screen, with each device's name, serial number and image. */
data class GridSettingConfigurations(
    val configurations: Map<ComponentId, EnrichedGridSettingConfigurationState>,
    val deviceInfos: Map<ComponentId, DeviceInfoState>,
)

/** The read settings of [devices] as [GridSettingConfigurations], keeping the Resource's kind. */
fun Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>.toConfigurations(devices: Set<DeviceItem>): Resource<GridSettingConfigurations> {
    // as GridSettingsConfigsByApiCollector: each device's info by toUiImage (the phase screen's too)
    val infos = devices.associate { device -> device.id to device.toUiImage() }
    val mapped = value?.let { GridSettingConfigurations(it, infos) }
    return when (this) {
        is Resource.Success -> Resource.Success(mapped)
        is Resource.Loading -> Resource.Loading(mapped)
        is Resource.Empty -> Resource.Empty(mapped)
        is Resource.Error -> Resource.Error(reason, throwable, mapped)
    }
}
