/*
 * Polls whether commissioning is possible by forwarding each monitor result flow to this collector
 * and waiting retryDelay after each one completes.
 */
package de.telnevio.domain.device_installation_universe.interactor.connection

import app.apierror.Resource
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.isActive

internal suspend fun FlowCollector<Resource<Unit>>.checkCommissioningPossiblePolling(
    useCase: InterruptDeviceConnectionAwaitCommissioningPossibleUseCase,
) {
    // This check runs only between rounds, so a monitor flow that never completes keeps the loop
    // in its first round.
    while (currentCoroutineContext().isActive) {
        emitAll(
            useCase.monitor
                .observeCommissioningPossible(),
        )

        delay(useCase.retryDelay)
    }
}
