/*
 * Collector adapter to pass to an upstream collect call. Each Resource of TimeOptions it receives
 * is mapped to a Resource of Boolean through checkSystemTimeValid and forwarded at once to the
 * wrapped downstream collector.
 */
package de.telnevio.domain.device_installation_universe.interactor.time

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector
import mapper.checkSystemTimeValid
import app.time.model.TimeOptions

class PollCheckSystemTimeValidEmitter(
    private val downstream: FlowCollector<Resource<Boolean>>,
) : FlowCollector<Resource<TimeOptions>> {

    override suspend fun emit(value: Resource<TimeOptions>) {
        // A null payload stays null. Error carries its reason and throwable across unchanged.
        val mapped: Resource<Boolean> = when (value) {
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
                    throwable = value.throwable,
                )
        }
        // Runs in the emitting coroutine, so the upstream waits here until the downstream has
        // handled the item.
        downstream.emit(mapped)
    }
}
