/*
 * Turns each device resource into a flow of grid settings paired with device images, and forwards
 * all of that flow to the collector. The settings for the devices are observed whenever the
 * resource carries a device set, even while it is Loading, Empty or Error. Otherwise a one-item
 * flow of the same kind with no value is forwarded.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.apierror.Resource
import de.telnevio.domain.extensions.transformUntilResult
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.grid.settings.GridSettingWithDeviceInfo

/**
 * Emits a mapped flow, containing the grid settings together with the ids and images of the devices.
 * Without devices, a resource of the same kind without a value is emitted.
 */
internal class GridSettingsConfigsByApiFlatMapLatest(
    private val model: GridSettingTypeSettingsViewModel,
    private val withDefaults: Boolean,
) {
    @SuppressWarnings("UndocumentedPublicFunction")
    suspend operator fun invoke(
        collector: FlowCollector<Resource<GridSettingWithDeviceInfo>>,
        item: Resource<Set<DeviceItem>>,
    ) {
        // An Error without devices keeps its reason and details, so downstream still sees why it
        // failed.
        val mappedFlow: Flow<Resource<GridSettingWithDeviceInfo>> = when (item) {
            is Resource.Success -> mapConfigs(item.value)
            is Resource.Loading -> item.value?.let { mapConfigs(it) } ?: flowOf(Resource.Loading(null))
            is Resource.Empty -> item.value?.let { mapConfigs(it) } ?: flowOf(Resource.Empty(null))
            is Resource.Error -> item.value?.let { mapConfigs(it) }
                ?: flowOf(Resource.Error(item.reason, item.details))
        }
        // Returns only after mappedFlow completes.
        collector.emitAll(mappedFlow)
    }

    private fun mapConfigs(values: Set<DeviceItem>): Flow<Resource<GridSettingWithDeviceInfo>> {
        // The device states are the ids passed to the use case, together with withDefaults.
        val unmappedFlow =
            model.observeEnrichedGridSettingConfigurationUseCase.execute(
                values.map { it.state },
                withDefaults,
            )
        return GridSettingsConfigsByApiMappedFlow(
            unmappedFlow.transformUntilResult(),
            values,
        )
    }
}
