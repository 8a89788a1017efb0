/*
 * Keeps the connection request state in a state flow that starts unset, merges each new request
 * result into the current state, and resets it to unset on dismiss.
 */
package app.statecontrol

import app.data.assistant.AssistantWelcomePageData
import app.device.toCombinedState
import app.result.Result2
import app.result.ValueState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ConnectionRequestStateHolder : ConnectionRequestStateStore {
    override val state = MutableStateFlow<ValueState>(ValueState.NotSetState)

    override fun setRequestState(requestState: Result2<AssistantWelcomePageData>) {
        // update retries the merge until it applies to the latest value, so concurrent calls don't
        // overwrite each other's results.
        state.update { currentState ->
            toCombinedState(currentState, requestState)
        }
    }

    override suspend fun dismiss() {
        state.update {
            ValueState.NotSetState
        }
    }
}
