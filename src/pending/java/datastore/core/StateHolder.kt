/*
 * Keeps the current DataStoreState in a MutableStateFlow that starts at UninitializedState and
 * applies a merge rule to each new state.
 */
package datastore.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class StateHolder<T> {

    private val state = MutableStateFlow<DataStoreState<T>>(UninitializedState)

    fun getState() = state.value

    /**
     * Error and uninitialized states are always replaced, a value state only by a strictly higher
     * version (3 does not replace 3), and a final state never; update reapplies this rule
     * atomically under concurrent calls.
     */
    fun updateState(newState: DataStoreState<T>) {
        state.update { prevState ->
            when (prevState) {
                is ReadErrorState, UninitializedState -> newState
                is ValueState -> if (newState.version > prevState.version) {
                    newState
                } else {
                    prevState
                }
                is FinalState -> prevState
            }
        }
    }
}
