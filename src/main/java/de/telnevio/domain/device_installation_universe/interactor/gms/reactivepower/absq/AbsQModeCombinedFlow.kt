/*
 * Merges the status flows of several components into one overall status. Each input emits a
 * ComponentId paired with its latest Resource. The combine waits until every input has emitted
 * once, then re-evaluates all latest pairs whenever any input emits. The pairs become a map, so
 * inputs sharing a ComponentId keep only the later pair.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.absq

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.configs.toConfigFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class AbsQModeCombinedFlow(private val flows: Array<out Flow<Pair<ComponentId, Resource<Unit>>>>) : Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        combine(flows = flows, transform = { pairs ->
            pairs.toMap().let { statusByComponent ->
                // Loading while any component loads, an error naming the failed components if any did not succeed, else success
                when {
                    statusByComponent.values.any { it is Resource.Loading } -> Resource.Loading(null)
                    // Example: A is Success and B is Error, so the result is Error built from {B}.
                    // If A were Loading, the first branch wins instead. Keys whose values are
                    // neither Success nor Error cause an Error but are not named in it.
                    statusByComponent.values.any { it !is Resource.Success } -> Resource.Error(reason = statusByComponent.filterValues { it is Resource.Error }.keys.toConfigFilter())
                    else -> Resource.Success(Unit)
                }
            }
        }).collect(collector)
    }
}
