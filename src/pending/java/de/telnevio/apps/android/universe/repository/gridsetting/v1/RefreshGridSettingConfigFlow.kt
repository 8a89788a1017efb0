/*
 * Maps each item from an untyped source flow with mapToUnit and re-emits it, one emission per item
 * and in the same order.
 */
package de.telnevio.apps.android.universe.repository.gridsetting.v1

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshGridSettingConfigFlow(
    private val source: kotlinx.coroutines.flow.Flow<*>,
) : Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        source.collect {
            collector.emit(
                it.mapToUnit(),
            )
        }
    }
}
