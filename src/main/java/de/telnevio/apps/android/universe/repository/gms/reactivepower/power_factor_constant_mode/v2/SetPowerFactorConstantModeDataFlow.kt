/*
 * Adapts a resource flow with any payload into Flow<Resource<Unit>>, converting each item inside a
 * hand-written collect.
 */
package de.telnevio.apps.android.universe.repository.gms.reactivepower.power_factor_constant_mode.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-emits every upstream resource with its payload replaced by Unit.
class SetPowerFactorConstantModeDataFlow(private val upstream: Flow<Resource<*>>) : Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        upstream.collect {
            // emit suspends until downstream handles the item, which also pauses the upstream
            // collect.
            collector.emit(it.mapToUnit())
        }
    }
}
