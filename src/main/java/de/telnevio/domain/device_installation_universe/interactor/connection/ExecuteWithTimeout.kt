/*
 * Emits Loading first, then runs the combined idle and commissioning check under a time limit.
 */
package de.telnevio.domain.device_installation_universe.interactor.connection

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

internal suspend fun FlowCollector<Resource<Unit>>.executeWithTimeout(
    useCase: InterruptDeviceConnectionAwaitCommissioningPossibleUseCase,
) {
    emit(
        Resource.Loading(null),
    )

    // If the check is still running after useCase.timeout, this throws
    // TimeoutCancellationException.
    withTimeout(useCase.timeout) {
        emitCombinedResult(useCase)
    }
}
