/*
 * Turns the upstream's TimeOptions results into Boolean results by passing each payload through
 * checkSystemTimeValid. The Success, Loading, Empty or Error state of each item is kept, and items
 * are forwarded in arrival order.
 */
package de.telnevio.domain.device_installation_universe.interactor.time

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapper.checkSystemTimeValid
import app.time.model.TimeOptions

class CheckSystemTimeValidFlow(
    private val upstream: Flow<Resource<TimeOptions>>,
) : Flow<Resource<Boolean>> {

    /**
     * Upstream collection starts only when this is collected, and again for each new collector.
     * Upstream failures reach the caller unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Boolean>>) {
        upstream.collect(object : FlowCollector<Resource<TimeOptions>> {
            override suspend fun emit(value: Resource<TimeOptions>) {
                // Used as an expression with no else branch, this when must be exhaustive, so a
                // new Resource subtype stops it compiling until a branch is added.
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
                // Suspends until the downstream collector has handled the item before the next
                // upstream item is taken.
                collector.emit(mapped)
            }
        })
    }
}
