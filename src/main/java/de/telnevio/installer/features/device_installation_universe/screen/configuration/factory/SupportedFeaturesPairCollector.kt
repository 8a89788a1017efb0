/*
 * Is the per-item step of SupportedFeaturesFlatMap. The flag is fixed at construction, so every
 * value in one collection gets the same second element.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.FlowCollector

// Pairs each supported features value with the given flag.
internal class SupportedFeaturesPairCollector(
    private val upstream: FlowCollector<Pair<SupportedFeatures, Boolean>>,
    private val isEnabled: Boolean,
) : FlowCollector<SupportedFeatures> {
    override suspend fun emit(value: SupportedFeatures) {
        upstream.emit(value to isEnabled)
    }
}
