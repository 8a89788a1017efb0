/*
 * A cold flow that turns default network body states into full content states by collecting its
 * upstream through a DefaultNetworkUiStateCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.braredex.ConnectionContentState
import braredex.BrareDexHeaderState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultNetworkUiStateFlow(
    private val upstream: Flow<ConnectionBodyState.DefaultNetwork>,
    private val deviceState: BrareDexHeaderState,
) : Flow<ConnectionContentState> {
    override suspend fun collect(collector: FlowCollector<ConnectionContentState>) {
        // Each collect starts a fresh upstream collection with nothing cached. Upstream exceptions
        // and cancellation reach the caller unchanged.
        upstream.collect(DefaultNetworkUiStateCollector(collector, deviceState))
    }
}
