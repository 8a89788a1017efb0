/*
 * Turns one Boolean into a stream of pairs: invoke forwards each SupportedFeatures emission from
 * features to the collector, paired with that Boolean through AfciEnabledCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class AfciEnabledFlatMapLatest(
    private val features: Flow<SupportedFeatures>,
) : suspend (FlowCollector<Pair<SupportedFeatures, Boolean>>, Boolean) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Pair<SupportedFeatures, Boolean>>,
        value: Boolean,
    ) {
        // Pairs every supported-features emission with the current value
        collector.emitAll(
            object : Flow<Pair<SupportedFeatures, Boolean>> {
                override suspend fun collect(downstream: FlowCollector<Pair<SupportedFeatures, Boolean>>) {
                    // Each collect starts a fresh collection of features, and the emitAll above
                    // suspends until features completes or the caller is cancelled.
                    features.collect(AfciEnabledCollector(downstream, value))
                }
            },
        )
    }
}
