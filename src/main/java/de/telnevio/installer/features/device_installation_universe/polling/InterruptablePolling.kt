/*
 * Runs a caller-supplied block for the current polling state and exposes what the block emits as a
 * flow of nullable responses.
 */
package de.telnevio.installer.features.device_installation_universe.polling

import app.apierror.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest

class InterruptablePolling<ResponseT : Any>(
    initialState: PollingState,
    block: suspend FlowCollector<ResponseT?>.(PollingState) -> Unit,
) {
    private val stateFlow = MutableStateFlow(initialState)
    /**
     * A new state cancels the block still running for the old one; an equal state is dropped by
     * MutableStateFlow and restarts nothing.
     */
    val flow: Flow<ResponseT?> = stateFlow.transformLatest { block(it) }

    suspend fun startPolling() {
        stateFlow.emit(PollingState.Polling)
    }

    suspend fun interrupt(reason: ApiError.ServerConnection) {
        stateFlow.emit(PollingState.PollingInterrupted(reason))
    }
}
