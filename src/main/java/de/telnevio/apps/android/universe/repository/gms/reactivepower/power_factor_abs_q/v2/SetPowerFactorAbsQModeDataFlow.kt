/*
 * Narrows a resource flow of any payload type to Flow<Resource<Unit>> by implementing Flow
 * directly.
 */
package de.telnevio.apps.android.universe.repository.gms.reactivepower.power_factor_abs_q.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-emits every upstream resource with its payload replaced by Unit.
class SetPowerFactorAbsQModeDataFlow(private val upstream: Flow<Resource<*>>) :
    Flow<Resource<Unit>> {
    /**
     * Cold: upstream is collected anew for each collector, only when collect runs.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        upstream.collect {
            collector.emit(it.mapToUnit())
        }
    }
}
