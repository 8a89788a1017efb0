/*
 * Submit requests go through a conflated channel into a shared flow; each request sends the
 * state's value at that moment, and a newer request cancels the send still running.
 */
package submittable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import loadstate.LoadState
import loadstate.SubmitState

/**
 * Sends the current value of a state when submitted (the Wi-Fi password view model): [loading] is
 * [initial] (or Idle) until then, Loading while the send runs, then Success or Error.
 */
fun <T, R> ViewModel.submittable(state: StateFlow<T>, initial: SubmitState<R>?, send: (T) -> Flow<LoadState<R>>) =
    Submittable(viewModelScope, state, initial ?: SubmitState.Idle, send)

class Submittable<T, R>(private val scope: CoroutineScope, state: StateFlow<T>, initial: SubmitState<R>, send: (T) -> Flow<LoadState<R>>) {
    // Conflated: submits made before the flow handles them collapse into one pending request, so
    // send never suspends.
    private val requests = Channel<Unit>(Channel.CONFLATED)

    // Shared with replay 1 only while collected; each restart emits initial again, and a request
    // waiting in the channel runs once a collector arrives.
    val loading: Flow<SubmitState<R>> = requests.receiveAsFlow()
        .flatMapLatest {
            send(state.value).map {
                // Idle and Loading both show as Loading.
                when (it) {
                    is LoadState.Success -> SubmitState.Success(it.data)
                    is LoadState.Error -> SubmitState.Error(it.throwable)
                    is LoadState.Loading, is LoadState.Idle -> SubmitState.Loading
                }
            }
        }
        .onStart { emit(initial) }
        .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    fun submit() {
        scope.launch { requests.send(Unit) }
    }

    fun trigger() = submit()
}
