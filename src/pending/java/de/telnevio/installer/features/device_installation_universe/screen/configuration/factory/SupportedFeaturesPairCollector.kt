package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.FlowCollector

// Pairs each supported features value with the given flag.
internal class SupportedFeaturesPairCollector<T>(
    private val downstream: FlowCollector<Pair<SupportedFeatures, Boolean>>,
    private val isInitialSync: Boolean
) : FlowCollector<T> {
    /**
     * The flag is fixed per collector, so every value of one collection gets the same flag.
     */
    override suspend fun emit(value: T) {
        downstream.emit(Pair(value as SupportedFeatures, isInitialSync))
    }
}
