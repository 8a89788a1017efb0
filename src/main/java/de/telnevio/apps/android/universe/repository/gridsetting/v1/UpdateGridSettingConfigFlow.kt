/*
 * Re-emits each value from the source flow after mapping it with mapToUnit, one emission per
 * source value and in the same order.
 */
package de.telnevio.apps.android.universe.repository.gridsetting.v1

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateGridSettingConfigFlow(
    private val source: Flow<Resource<Unit>>,
) : Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        source.collect {
            collector.emit(
                it.mapToUnit(),
            )
        }
    }
}
