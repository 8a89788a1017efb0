/*
 * Switches from a Resource of devices to a flow of enriched grid setting states keyed by
 * ComponentId. Whenever a device set is present, even as stale data inside Loading, Empty or
 * Error, it observes those devices' states with the isEnabled flag. Otherwise it emits one
 * placeholder Resource of the same kind.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import app.devices.DeviceItem
import grid.settings.model.EnrichedGridSettingConfigurationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class GridSettingsFlatMap(
    private val observeEnrichedGridSettingUseCase: ObserveEnrichedGridSettingConfigurationUseCase
) {
    suspend fun transform(
        collector: FlowCollector<Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>>,
        input: Pair<Resource<Set<DeviceItem>>, Boolean>,
    ) {
        // isEnabled is passed unchanged into every observe call.
        val (devices, isEnabled) = input

        // Example: a Loading holding {d1} observes d1.state(). A Loading with a null value emits
        // only Loading(null). An Error with a null value emits an Error carrying the device
        // error's reason and throwable.
        val result: Flow<Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>> = when (devices) {
            is Resource.Success -> observeEnrichedGridSettingUseCase.observe(devices.value.map { it.state() }, isEnabled)
            is Resource.Loading -> devices.value?.let { observeEnrichedGridSettingUseCase.observe(it.map { it.state() }, isEnabled) }
                ?: flowOf(Resource.Loading(null))

            is Resource.Empty -> devices.value?.let { observeEnrichedGridSettingUseCase.observe(it.map { it.state() }, isEnabled) }
                ?: flowOf(Resource.Empty(null))
            is Resource.Error -> devices.value?.let { observeEnrichedGridSettingUseCase.observe(it.map { it.state() }, isEnabled) }
                ?: flowOf(Resource.Error(devices.reason, devices.throwable))
        }

        // Emits until the chosen flow completes; each placeholder flow finishes after one value.
        collector.emitAll(result)
    }
}
