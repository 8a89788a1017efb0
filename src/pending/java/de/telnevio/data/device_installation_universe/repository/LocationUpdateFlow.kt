/*
 * Feeds location results to a collector, either by forwarding the repository data source's stream
 * or by emitting a single error.
 */
package de.telnevio.data.device_installation_universe.repository

import app.apierror.Resource
import de.telnevio.apps.android.location.model.LocationData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LocationUpdateFlow(
    private val updateRequested: Boolean,
    private val repository: InstallationLocationRepositoryImpl
) {
    suspend fun collectUpdates(collector: FlowCollector<Resource<LocationData>>) {
        // The request flag and source availability must both hold, otherwise the collector gets
        // one Resource.Error; the early return keeps that error from following a forwarded stream.
        if (updateRequested && repository.dataSource.isAvailable()) {
            return collector.emitAll(repository.dataSource.observe())
        }
        collector.emit(Resource.Error())
    }
}
