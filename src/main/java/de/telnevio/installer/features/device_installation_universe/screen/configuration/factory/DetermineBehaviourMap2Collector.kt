/*
 * Acts as the collector behind DetermineBehaviourMap2. It translates each item in emit and
 * forwards it downstream at once, so ordering and suspension follow the upstream.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import energy.management.WelbeDexConfigurationState
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

// Maps each update result onto the current configuration state, keeping the result's status.
internal class DetermineBehaviourMap2Collector<T>(
    private val downstream: FlowCollector<Resource<WelbeDexConfigurationState?>>,
    private val currentConfig: Resource.Success<WelbeDexConfigurationState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the Resource type is checked here; a non-Resource item throws ClassCastException
        // and ends the collection.
        val resource = value as Resource<*>
        val config = currentConfig.value
        // A success always maps to Success(config), ignoring its own value, where config is the
        // state captured before the write. Error keeps reason and throwable, for example Error(r,
        // t, null) stays Error(r, t, null), and a non-null value becomes config.
        val mapped: Resource<WelbeDexConfigurationState?> = when (resource) {
            is Resource.Success<*> -> Resource.Success(config)
            is Resource.Loading<*> ->
                Resource.Loading(if (resource.value != null) config else null)
            is Resource.Empty<*> ->
                Resource.Empty(if (resource.value != null) config else null)
            is Resource.Error<*> ->
                Resource.Error(
                    resource.reason,
                    resource.throwable,
                    if (resource.value != null) config else null
                )
        }
        downstream.emit(mapped)
    }
}
