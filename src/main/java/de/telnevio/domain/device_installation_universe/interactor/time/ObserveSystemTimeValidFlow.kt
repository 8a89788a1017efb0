/*
 * Converts a stream of time-settings results into a stream of Boolean results from
 * checkSystemTimeValid, one item at a time, keeping each item's Resource state. Nothing runs until
 * something collects it.
 */
package de.telnevio.domain.device_installation_universe.interactor.time

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapper.checkSystemTimeValid
import app.time.model.TimeOptions

class ObserveSystemTimeValidFlow(
    private val upstream: Flow<Resource<TimeOptions>>,
) : Flow<Resource<Boolean>> {

    /**
     * Each collection starts a fresh collection of the upstream and emits in the caller's
     * coroutine, so items keep their order and a slow collector holds back the upstream.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Boolean>>) {
        upstream.collect(object : FlowCollector<Resource<TimeOptions>> {
            override suspend fun emit(value: Resource<TimeOptions>) {
                // Only the payload changes: a null payload on Loading, Empty or Error stays null,
                // and Error keeps its reason and throwable unchanged.
                val mapped = when (value) {
                    is Resource.Success ->
                        Resource.Success(checkSystemTimeValid(value.value))

                    is Resource.Loading ->
                        Resource.Loading(value.value?.let { checkSystemTimeValid(it) })

                    is Resource.Empty ->
                        Resource.Empty(value.value?.let { checkSystemTimeValid(it) })

                    is Resource.Error ->
                        Resource.Error(
                            reason = value.reason,
                            value = value.value?.let { checkSystemTimeValid(it) },
                            throwable = value.throwable
                        )
                }
                collector.emit(mapped)
            }
        })
    }
}
