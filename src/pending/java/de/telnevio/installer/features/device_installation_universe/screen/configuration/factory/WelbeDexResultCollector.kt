/*
 * Serves as the collector of WelbeDexResultFlow. It rebuilds the configuration result for every
 * upstream item and carries hasCurrentMeter and visible over from the state fixed at construction.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import energy.management.WelbeDexConfigurationState
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

// Replaces the energy management result of the current state with each emitted result.
internal class WelbeDexResultCollector<T>(
    private val downstream: FlowCollector<ConfigurationDependencies.ConfigurationResult>,
    private val currentState: ConfigurationDependencies.ConfigurationResult
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only that the item is a Resource; its payload type is not verified here.
        downstream.emit(
            ConfigurationDependencies.ConfigurationResult(
                value as Resource<WelbeDexConfigurationState?>,
                currentState.hasCurrentMeter,
                currentState.visible
            )
        )
    }
}
