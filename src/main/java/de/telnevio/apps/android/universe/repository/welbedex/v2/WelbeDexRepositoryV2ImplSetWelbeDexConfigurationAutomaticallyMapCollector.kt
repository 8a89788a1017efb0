/*
 * Implements the per-item step of the mapping: emit converts the incoming Resource with mapToUnit
 * and suspends until the downstream collector accepts it.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.FlowCollector

class WelbeDexRepositoryV2ImplSetWelbeDexConfigurationAutomaticallyMapCollector<T>(private val collector: FlowCollector<Resource<Unit>>) :
    FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) =
        collector.emit(value.mapToUnit())

}
