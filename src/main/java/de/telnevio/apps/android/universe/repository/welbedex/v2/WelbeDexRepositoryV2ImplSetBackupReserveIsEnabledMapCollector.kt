/*
 * Rewraps every Resource emitted upstream with mapToUnit before passing it on, keeping the order
 * and number of emissions unchanged.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.FlowCollector

class WelbeDexRepositoryV2ImplSetBackupReserveIsEnabledMapCollector<T>(private val collector: FlowCollector<Resource<Unit>>) :
    FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) =
        collector.emit(value.mapToUnit())

}
