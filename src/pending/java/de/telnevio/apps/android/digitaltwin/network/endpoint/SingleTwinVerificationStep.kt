/*
 * Handles one fetched twin result. Empty, Loading and Error are re-emitted as new objects. A
 * success past the strategy timeout becomes a BackendTimeout error, and a Confirmed twin is passed
 * through the strategy's verifier. Any other twin waits a second and throws RetryException. The
 * time mark has to come from before the first attempt so the timeout covers all retries.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint

import app.apierror.ApiError
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiDigitalTwinState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import twin.TwinBase
import kotlin.time.TimeMark

internal suspend fun singleTwinVerificationStep(
    flow: FlowCollector<Resource<Any?>>,
    resource: Resource<TwinBase>,
    timeMark: TimeMark,
    strategy: DigitalTwinApiDataSource.SingleTwinConfirmedStrategy,
) {
    when (resource) {
        is Resource.Empty -> flow.emit(Resource.Empty())
        is Resource.Loading -> flow.emit(Resource.Loading())
        is Resource.Error -> flow.emit(Resource.Error(resource.reason, resource.throwable))
        is Resource.Success ->
            // yay? happy success case?!
            if (timeMark.elapsedNow() > strategy.timeout) {
                // Timeout is checked before state, so a twin that turns Confirmed after the
                // deadline still ends in an error.
                flow.emit(
                    Resource.Error(
                        ApiError.BackendTimeout,
                        Throwable("Timeout for outdated check for DtState is reached"),
                    ),
                )
            } else if (resource.value.twinState?.state == ApiDigitalTwinState.Confirmed) {
                // emit the verifier's result
                resource.let { strategy.verifier(it) }.let { flow.emit(it) }
            } else {
                // not confirmed yet: wait, then let the retry predicate restart the flow
                delay(1000L)
                // Throwing rather than emitting ends this pass, and the delay above spaces
                // refetches about one second apart.
                throw DigitalTwinApiDataSource.RetryException()
            }
    }
}
