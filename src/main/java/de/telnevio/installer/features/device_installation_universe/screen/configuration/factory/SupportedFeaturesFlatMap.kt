/*
 * Forwards every upstream SupportedFeatures value into a collector supplied by the caller, pairing
 * each value with the isInitialSync flag given to that invocation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SupportedFeaturesFlatMap(
    private val upstream: Flow<SupportedFeatures>
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<SupportedFeatures, Boolean>>,
        isInitialSync: Boolean
    ) {
        // emitAll suspends until the wrapped flow completes, so invoke returns only after upstream
        // finishes. Upstream is collected anew on each call.
        collector.emitAll(object : Flow<Pair<SupportedFeatures, Boolean>> {
            override suspend fun collect(collector: FlowCollector<Pair<SupportedFeatures, Boolean>>) {
                upstream.collect(SupportedFeaturesPairCollector(collector, isInitialSync))
            }
        })
    }
}
