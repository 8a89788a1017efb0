/*
 * Turns each device-list resource into a stream of configuration resources and emits all of it
 * into the collector. Whenever a device set is present, even inside Loading, Empty or Error, that
 * set is observed. Otherwise the status is forwarded as a single matching resource.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.apierror.Resource
import app.devices.DeviceItem
import de.telnevio.domain.extensions.transformUntilResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class GridSettingCodeFlatMapLatest(
    private val model: GridSettingCodeSettingsViewModel,
    private val useFlag: Boolean
) : suspend FlowCollector<Resource<GridSettingCodeSettingsViewModel.GridSettingCodeConfiguration>>.(Resource<Set<DeviceItem>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Resource<GridSettingCodeSettingsViewModel.GridSettingCodeConfiguration>>,
        state: Resource<Set<DeviceItem>>
    ) {
        collector.emitAll(
            when (state) {
                is Resource.Success -> observeDevices(state.value)
                is Resource.Loading -> state.value?.let(::observeDevices)
                    ?: flowOf(Resource.Loading())

                is Resource.Empty -> state.value?.let(::observeDevices) ?: flowOf(Resource.Empty())
                is Resource.Error -> state.value?.let(::observeDevices)
                    ?: flowOf(Resource.Error(state.reason, state.throwable))
            }
        )
    }

    /**
     * Combines the enriched configuration of the devices' states, wrapped by transformUntilResult,
     * with their enriched options. GridSettingCodeConfigurationMapper turns each new pair into one
     * configuration resource for this device set.
     */
    private fun observeDevices(devices: Set<DeviceItem>) = combine(
        transformUntilResult(model.observeEnrichedConfiguration(devices.map(DeviceItem::state), useFlag)),
        model.getEnrichedOptions(devices.map(DeviceItem::state).toSet()),
        GridSettingCodeConfigurationMapper(
            model = model,
            devices = devices
        )
    )
}
