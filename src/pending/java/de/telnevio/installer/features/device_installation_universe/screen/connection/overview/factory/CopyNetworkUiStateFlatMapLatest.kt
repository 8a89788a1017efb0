/*
 * Turns each Resource update into a stream of connection screen content. While the resource is
 * empty or loading, it emits one copy-network state. Once the resource errors or succeeds, it
 * forwards the default network body stream under a header built from the same device info.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.Resource
import app.braredex.ConnectionContentState
import braredex.BrareDexHeaderState
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class CopyNetworkUiStateFlatMapLatest(
    private val connectionState: BrareDexHeaderState,
    private val sourceFlows: ConnectionNetworkContentStateFactory,
) {
    suspend operator fun invoke(collector: FlowCollector<ConnectionContentState>, value: Resource<*>) {
        // Only the resource's variant picks the flow, and its payload is never read. Error is
        // handled exactly like Success, so both switch to the default network content.
        val stateFlow = when (value) {
            is Resource.Empty,
            is Resource.Loading -> flowOf(
                ConnectionContentState(
                    headerState = BrareDexHeaderState(
                        deviceInfo = connectionState.deviceInfo,
                        connectionStatus = UiDeviceConnectionStatus.CopyNetworkSettings,
                    ),
                    bodyState = ConnectionBodyState.CopyNetwork,
                    false,
                ),
            )
            is Resource.Error,
            is Resource.Success -> DefaultNetworkUiStateFlow(sourceFlows.defaultNetworkState, connectionState)
        }
        // emitAll suspends until the chosen flow completes. In the default network branch, this
        // call lasts as long as that flow keeps emitting.
        collector.emitAll(stateFlow)
    }
}
