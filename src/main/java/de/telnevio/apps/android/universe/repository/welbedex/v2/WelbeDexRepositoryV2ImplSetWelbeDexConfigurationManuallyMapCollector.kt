/*
 * Accepts any Resource<T> and emits its mapToUnit form to the wrapped collector one-for-one, in
 * upstream order.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.FlowCollector

class WelbeDexRepositoryV2ImplSetWelbeDexConfigurationManuallyMapCollector<T>(private val collector: FlowCollector<Resource<Unit>>) :
    FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) =
        collector.emit(value.mapToUnit())

}
