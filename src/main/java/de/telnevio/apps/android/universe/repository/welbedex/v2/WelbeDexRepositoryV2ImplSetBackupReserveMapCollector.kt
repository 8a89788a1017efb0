/*
 * Generic over the upstream payload T, it emits exactly one mapped Resource<Unit> downstream for
 * each upstream value, in the same order.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.FlowCollector

class WelbeDexRepositoryV2ImplSetBackupReserveMapCollector<T>(private val collector: FlowCollector<Resource<Unit>>) :
    FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) =
        collector.emit(value.mapToUnit())

}
