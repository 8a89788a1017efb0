/*
 * Emits Success when the device connection is idle and the latest commissioning poll result is
 * Success. The connection state flow closes the repository connection when collection starts.
 * combineTransform pairs its latest value with the latest poll result and rechecks on each new
 * value from either side.
 */
package de.telnevio.domain.device_installation_universe.interactor.connection

import app.apierror.Resource
import app.connection.state.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<Resource<Unit>>.emitCombinedResult(
    useCase: InterruptDeviceConnectionAwaitCommissioningPossibleUseCase,
) {
    // Nothing is emitted until both flows have produced a value. Any other pairing is dropped
    // without an emission.
    combineTransform(
        useCase.repository
            .observeConnectionState()
            .onStart {
                // Close the device connection as soon as observation starts
                useCase.repository.close()
            },
        flow {
            checkCommissioningPossiblePolling(
                useCase = useCase,
            )
        },
    ) { connectionState, commissioningPossibleError ->
        if (connectionState is ConnectionState.IdleState && commissioningPossibleError is Resource.Success) {
            emit(
                Resource.Success(Unit),
            )
        }
    }.also { flow ->
        emitAll(flow)
    }
}
