/*
 * Supplies a single `false` to the given collector and then returns, so a flow built on it starts
 * from false.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import kotlinx.coroutines.flow.FlowCollector

/**
 * Initial state for the underlying flow: emits `false`.
 */
internal class GridSettingsConfigsByApiInitial {
    @SuppressWarnings("UndocumentedPublicFunction")
    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
    ) {
        collector.emit(false)
    }
}
