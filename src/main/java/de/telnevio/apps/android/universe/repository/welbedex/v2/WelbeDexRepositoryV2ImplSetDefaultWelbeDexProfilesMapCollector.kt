/*
 * Forwards each upstream value downstream after mapToUnit; because emit suspends on the downstream
 * emit, the upstream waits for the downstream collector.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.FlowCollector

class WelbeDexRepositoryV2ImplSetDefaultWelbeDexProfilesMapCollector<T>(private val collector: FlowCollector<Resource<Unit>>) :
    FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) =
        collector.emit(value.mapToUnit())

}
