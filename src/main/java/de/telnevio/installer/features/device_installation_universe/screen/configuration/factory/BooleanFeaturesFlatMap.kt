/*
 * Collects the source of SupportedFeatures through a SupportedFeaturesPairCollector, which
 * receives the downstream pair collector and the isEnabled flag.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFeaturesFlatMap(
    private val source: Flow<SupportedFeatures>,
) {
    suspend fun transform(
        collector: FlowCollector<Pair<SupportedFeatures, Boolean>>,
        isEnabled: Boolean,
    ) {
        // Each call to transform starts a new collection of source and suspends until that
        // collection completes.
        source
            .collect(
                SupportedFeaturesPairCollector(
                    upstream = collector,
                    isEnabled = isEnabled,
                )
            )
    }
}
