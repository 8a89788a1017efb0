/*
 * Reduces several per-component status flows to a single Resource. Each input emits a ComponentId
 * with its latest status. The combine produces nothing until every input has emitted at least
 * once, then recomputes on each new emission. The pairs become a map, so a repeated ComponentId
 * keeps only the later pair.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.constCosPhi

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.configs.toConfigFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ConstantModeCombinedFlow(private val flows: Array<out Flow<Pair<ComponentId, Resource<Unit>>>>) : Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        combine(flows = flows, transform = { pairs ->
            pairs.toMap().let { statusByComponent ->
                // Loading while any component loads, an error naming the failed components if any did not succeed, else success
                when {
                    statusByComponent.values.any { it is Resource.Loading } -> Resource.Loading(null)
                    // Example: X is Success and Y is Error, which gives an Error built from {Y}.
                    // If X were Loading, the result would be Loading instead. Statuses that are
                    // neither Success nor Error also yield an Error, but their keys are left out
                    // of it.
                    statusByComponent.values.any { it !is Resource.Success } -> Resource.Error(reason = statusByComponent.filterValues { it is Resource.Error }.keys.toConfigFilter())
                    else -> Resource.Success(Unit)
                }
            }
        }).collect(collector)
    }
}
