/*
 * Lets WelbeDexResultsFlatMap report each result of its outer flow as a full configuration result.
 * Every collection subscribes to upstream once and forwards each item in order through
 * WelbeDexResultCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import energy.management.WelbeDexConfigurationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

// Wraps each energy management result into a copy of the current configuration result.
internal class WelbeDexResultFlow(
    private val upstream: Flow<Resource<WelbeDexConfigurationState?>>,
    private val currentState: ConfigurationDependencies.ConfigurationResult
) : Flow<ConfigurationDependencies.ConfigurationResult> {
    override suspend fun collect(collector: FlowCollector<ConfigurationDependencies.ConfigurationResult>) {
        upstream.collect(
            WelbeDexResultCollector(collector, currentState)
        )
    }
}
