/*
 * Lets a collector of full content states receive default network body states by wrapping each
 * body in a fixed header.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.braredex.ConnectionContentState
import braredex.BrareDexHeaderState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultNetworkUiStateCollector(
    private val downstream: FlowCollector<ConnectionContentState>,
    private val headerState: BrareDexHeaderState,
) : FlowCollector<ConnectionBodyState.DefaultNetwork> {
    override suspend fun emit(value: ConnectionBodyState.DefaultNetwork) {
        // Every emitted state shares the header given at construction, and the third argument is
        // always false.
        downstream.emit(ConnectionContentState(headerState, value, false))
    }
}
