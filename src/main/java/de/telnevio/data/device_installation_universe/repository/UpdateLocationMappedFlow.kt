/*
 * Wraps a flow of resources of any payload type and re-emits each item, one for one and in source
 * order, as a Resource<Unit> produced by mapToUnit.
 */
package de.telnevio.data.device_installation_universe.repository

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateLocationMappedFlow(
    private val source: Flow<Resource<*>>
) : Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        source.collect {
            collector.emit(mapToUnit(it))
        }
    }
}
