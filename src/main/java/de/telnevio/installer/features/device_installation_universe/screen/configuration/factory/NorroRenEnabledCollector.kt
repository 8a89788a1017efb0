/*
 * Adapts a collector of feature/flag pairs so it accepts plain SupportedFeatures, pairing each
 * value with the enabled flag fixed at construction.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.FlowCollector

internal class NorroRenEnabledCollector(
    private val delegate: FlowCollector<Pair<SupportedFeatures, Boolean>>,
    private val enabled: Boolean,
) : FlowCollector<SupportedFeatures> {
    override suspend fun emit(value: SupportedFeatures) {
        delegate.emit(value to enabled)
    }
}
