/*
 * Builds one config-result flow per device and combines them into a single flow of
 * device-id-to-result maps, which it forwards to the collector. Each device flow comes from that
 * device's assignments, its assignment id and the view model's image identifiers. invoke suspends
 * in emitAll for as long as the combined flow runs.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import app.device2.GarvaVoRequestType.ComponentId
import config.DeviceConfigResult
import de.telnevio.apps.android.universe.entity.device.UniverseDevice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import de.telnevio.apps.android.core.AppResult

class DevicesConfigsFlatMapLambda(
    private val viewModel: AlriDorSettingsViewModel,
    private val devices: List<UniverseDevice>
) {
    suspend operator fun invoke(
        collector: FlowCollector<AppResult<Map<String, DeviceConfigResult>>>,
        upstreamValue: Boolean
    ) {
        val subFlows = devices.map { device ->
            val deviceId = device.id
            // The same component id is passed to both use cases, so the assignments and the
            // assignment id refer to the same device.
            val componentId = ComponentId.OtherDevice(deviceId)
            val assignmentFlow = viewModel.assignmentsUseCase
                .execute(componentId)
                .distinctUntilChanged()
            val assignId = viewModel.assignmentIdUseCase
                .execute(componentId)
            // combine emits only after all three sources have produced a value. After that it
            // recomputes on every change, and distinctUntilChanged drops results equal to the
            // previous one.
            val subDeviceResultsFlow = combine(
                assignmentFlow,
                assignId,
                viewModel.imageIdentifiers,
                SubDeviceConfigResultFlowLambda(device, viewModel, deviceId)::invoke
            ).distinctUntilChanged()
            subDeviceResultsFlow
        }.toTypedArray()
        // The merged map flow is deduplicated as well, so the collector only receives a new map
        // when some device's result has changed.
        DevicesConfigResultsFlow(
            flows = subFlows.copyOf(),
            viewModel = viewModel
        )
            .distinctUntilChanged()
            .let { collector.emitAll(it) }
    }
}
