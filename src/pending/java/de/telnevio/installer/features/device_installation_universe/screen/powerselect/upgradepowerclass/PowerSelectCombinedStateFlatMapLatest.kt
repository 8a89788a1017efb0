/*
 * Turns one device-set resource into a flow of combined power select state and emits all of it to
 * the collector. When the resource carries a device set, the device states feed the model's config
 * and options use cases, and their results are joined with the model's tag-name flow through
 * toCombinedState. When there is no set, one resource of the same kind with a null value is
 * emitted.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class PowerSelectCombinedStateFlatMapLatest(
    private val model: NorleToClassViewModel,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<*>>,
        value: Resource<Set<DeviceItem>>,
    ) {
        // Without devices the state is passed on unchanged, otherwise it is combined with the loaded data.
        val flow: Flow<Resource<*>> = when (value) {
            is Resource.Success -> {
                // Success always carries a set, so it always goes to the use cases.
                buildFlow(value.value)
            }
            is Resource.Loading -> {
                val devices = value.value
                if (devices == null) {
                    flowOf(Resource.Loading(null))
                } else {
                    buildFlow(devices)
                }
            }
            is Resource.Empty -> {
                val devices = value.value
                if (devices == null) {
                    flowOf(Resource.Empty(null))
                } else {
                    buildFlow(devices)
                }
            }
            is Resource.Error -> {
                val devices = value.value
                if (devices != null) {
                    buildFlow(devices)
                } else {
                    // Reason and throwable are copied so the error still reaches collectors when
                    // there are no devices.
                    flowOf(Resource.Error(value.reason, value.throwable))
                }
            }
        }
        // emitAll suspends until the chosen flow completes.
        collector.emitAll(flow)
    }

    private fun buildFlow(
        devices: Set<DeviceItem>,
    ): Flow<Resource<*>> {
        // Both use cases get the same device states and the forceRefresh flag fixed at
        // construction.
        val configFlow = model.powerSelectConfigUseCase.execute(devices.map { it.state() }, forceRefresh)
        val optionsFlow = model.powerSelectOptionsUseCase.execute(devices.map { it.state() }, forceRefresh)
        // Waits until all three flows have emitted once, then rebuilds the state from the latest
        // three values whenever any of them emits again.
        return combine(
            configFlow,
            optionsFlow,
            model.modelTagNamesFlow,
        ) { configs, options, modelTagNames ->
            model.toCombinedState(devices, configs, options, modelTagNames)
        }
    }
}
