/*
 * Wraps an upstream result flow of any payload type so that it yields configuration-state results
 * built from the fixed currentConfig. WelbeDexResultsFlatMap uses it for the default-profile
 * write.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import energy.management.WelbeDexConfigurationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

internal class DetermineBehaviourMap1(
    private val upstream: Flow<Resource<*>>,
    private val currentConfig: Resource.Success<WelbeDexConfigurationState>
) : Flow<Resource<WelbeDexConfigurationState?>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<WelbeDexConfigurationState?>>
    ) {
        // Each collection starts a new upstream collection with a new collector, and the class
        // keeps no state between collectors.
        upstream.collect(DetermineBehaviourMap1Collector(collector, currentConfig))
    }
}
