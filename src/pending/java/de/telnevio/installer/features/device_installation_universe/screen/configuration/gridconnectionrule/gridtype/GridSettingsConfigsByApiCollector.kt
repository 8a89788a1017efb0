/*
 * Turns each grid-setting resource from upstream into a resource that also carries the device
 * images. GridSettingsConfigsByApiMappedFlow creates one instance per collection. Each instance
 * holds the downstream collector and the device set it was given. On every emit, the incoming
 * Resource kind is kept, and the settings map is passed through with null turned into an empty
 * map. A state-to-image map is rebuilt from the items before the result is forwarded. No state is
 * kept between emits, so each value is forwarded on its own and in upstream order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.apierror.Resource
import app.devices.DeviceItem
import factory.toUiImage
import kotlinx.coroutines.flow.FlowCollector
import app.grid.settings.GridSettingWithDeviceInfo

/**
 * Each time an unmapped result is received, it is emitted as a data class which also contains
 * a map of the device ids to their device images. A missing grid setting is emitted as an empty map.
 */
internal class GridSettingsConfigsByApiCollector(
    private val downstream: FlowCollector<Resource<GridSettingWithDeviceInfo>>,
    private val items: Set<DeviceItem>,
) : FlowCollector<Resource<Map<@JvmWildcard ComponentIdConfig, @JvmWildcard GridSettingOutput?>>> {
    /**
     * Suspends until the downstream collector has taken the mapped value, so a slow downstream
     * also holds back upstream.
     */
    override suspend fun emit(value: Resource<Map<ComponentIdConfig, GridSettingOutput?>>) {
        // This mapping keeps missing values as null; its result is not used.
        when (value) {
            is Resource.Success -> Resource.Success(
                GridSettingWithDeviceInfo(
                    gridSetting = value.value.orEmpty(),
                    deviceInfos = items.associate { it.state to it.toUiImage() },
                ),
            )

            is Resource.Loading -> Resource.Loading(
                value.value?.let {
                    GridSettingWithDeviceInfo(
                        gridSetting = it,
                        deviceInfos = items.associate { it.state to it.toUiImage() },
                    )
                },
            )

            is Resource.Empty -> Resource.Empty(
                value.value?.let {
                    GridSettingWithDeviceInfo(
                        gridSetting = it,
                        deviceInfos = items.associate { it.state to it.toUiImage() },
                    )
                },
            )

            is Resource.Error -> Resource.Error(
                value.reason,
                value.value?.let {
                    GridSettingWithDeviceInfo(
                        gridSetting = it,
                        deviceInfos = items.associate { it.state to it.toUiImage() },
                    )
                },
                value.details,
            )
        }
        // Every branch builds a non-null GridSettingWithDeviceInfo, even for Loading, Empty or
        // Error, so consumers never get a null value from here. Error keeps its reason and
        // details. For example, Loading(null) with items in states A and B becomes Loading with an
        // empty gridSetting and deviceInfos {A to imageA, B to imageB}. If two items share a
        // state, associate keeps the image of the later one.
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(
                    GridSettingWithDeviceInfo(
                        gridSetting = value.value.orEmpty(),
                        deviceInfos = items.associate { it.state to it.toUiImage() },
                    ),
                )

                is Resource.Loading -> Resource.Loading(
                    GridSettingWithDeviceInfo(
                        gridSetting = value.value.orEmpty(),
                        deviceInfos = items.associate { it.state to it.toUiImage() },
                    ),
                )

                is Resource.Empty -> Resource.Empty(
                    GridSettingWithDeviceInfo(
                        gridSetting = value.value.orEmpty(),
                        deviceInfos = items.associate { it.state to it.toUiImage() },
                    ),
                )

                is Resource.Error -> Resource.Error(
                    value.reason,
                    GridSettingWithDeviceInfo(
                        gridSetting = value.value.orEmpty(),
                        deviceInfos = items.associate { it.state to it.toUiImage() },
                    ),
                    value.details,
                )
            },
        )
    }
}
