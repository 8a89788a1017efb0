package de.telnevio.installer.features.device_installation_universe.polling

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * A read repeated every [interval] while polling ([results]: the reads' results, one after the
 * other); [interrupt] stops it, [setIsPolling] stops or resumes it (resuming reads at once).
 */
class PollingHandle<T>(initialState: PollingState, private val interval: Long, private val read: () -> Flow<T>) {
    private val state = MutableStateFlow(initialState)

    val results: Flow<T> = state.flatMapLatest { pollingState ->
        if (pollingState !is PollingState.Polling) emptyFlow()
        else flow {
            while (true) {
                emitAll(read())
                delay(interval)
            }
        }
    }

    fun interrupt() {
        state.value = PollingState.PollingInterrupted()
    }

    fun setIsPolling(isPolling: Boolean) {
        state.value = if (isPolling) PollingState.Polling else PollingState.PollingInterrupted()
    }
}

/** A [PollingHandle] over [read], starting in [initialIsPollingState], reading every two seconds. */
fun <T> interruptablePolling(initialIsPollingState: PollingState, read: () -> Flow<T>): PollingHandle<T> =
    PollingHandle(initialIsPollingState, 2_000L, read)
