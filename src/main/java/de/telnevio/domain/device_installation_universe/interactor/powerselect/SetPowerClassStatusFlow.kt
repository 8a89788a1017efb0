/*
 * Turns the status of a settings or device reload into the result of a power-class change.
 * SetPowerClassTransform builds it once the change itself has succeeded.
 */
package de.telnevio.domain.device_installation_universe.interactor.powerselect

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retry.RetryableError

/**
 * success is emitted whenever the reload succeeds, so the reload's own payload never reaches
 * collectors.
 */
class SetPowerClassStatusFlow(
    private val upstream: Flow<Resource<Unit>>,
    private val success: Resource<Unit>
) : Flow<Resource<Unit>> {

    // A successful reload passes on the original success; any failure becomes a retryable error.
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        // Empty and Loading are re-typed through mapToUnit, while the upstream error reason is
        // discarded, so a failed reload always surfaces as RetryableError.
        upstream.collect { value ->
            collector.emit(
                when (value) {
                    is Resource.Empty<Unit> -> value.mapToUnit()
                    is Resource.Error<Unit> -> Resource.Error(reason = RetryableError)
                    is Resource.Loading<Unit> -> value.mapToUnit()
                    is Resource.Success<Unit> -> success
                }
            )
        }
    }
}
