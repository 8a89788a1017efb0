/*
 * Exposes a shared state flow that restarts a subscription each time a refresh is requested. Each
 * refresh signal starts a fresh subscriptions() flow and cancels the previous one. Every event is
 * mapped through onEvent, and initialValue goes out first. With onInit false, state stays at
 * initialValue until refresh() is called.
 */
package de.telnevio.apps.android.core

import app.apierror.ResourceState as DeviceApiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class RefreshableImpl<RefreshEvent : Any, Data : Any>(
    onInit: Boolean, private val scope: CoroutineScope,
    started: SharingStarted,
    initialValue: DeviceApiState<Data>,
    onEvent: (RefreshEvent) -> DeviceApiState<Data>,
    subscriptions: () -> Flow<RefreshEvent>,
) {
    /**
     * replay = 1 keeps the init signal until the shared upstream starts collecting; without it
     * that first signal would be lost.
     */
    private val refreshEvents = MutableSharedFlow<Unit>(replay = 1)
    val state: SharedFlow<DeviceApiState<Data>>

    init {
        if (onInit) {
            refreshEvents.tryEmit(Unit)
        }
        state = refreshEvents.flatMapLatest { subscriptions() }
            .map { onEvent(it) }
            .onStart { emit(initialValue) }
            .distinctUntilChanged()
            .shareIn(
                scope,
                started,
                replay = 1
            )
    }

    fun refresh() {
        // emit suspends, so a coroutine in scope lets this non-suspending method send the signal.
        scope.launch { refreshEvents.emit(Unit) }
    }
}
