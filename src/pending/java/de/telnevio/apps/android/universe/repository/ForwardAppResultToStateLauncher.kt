/*
 * Turns one AppResult into a ResultState.Forwarded emission inside a coroutine started on the
 * given scope, with the two flags deciding per case; launchForward returns without waiting for it.
 */
package de.telnevio.apps.android.universe.repository

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Forwards a result to the state collector in a new coroutine; a success is also passed on to onSuccess.
internal class ForwardAppResultToStateLauncher(
    private val result: AppResult<Any?>,
    private val scope: CoroutineScope,
    private val forwardLoading: Boolean,
    private val collector: FlowCollector<ResultState<Any?>>,
    private val forwardFailure: Boolean,
    private val onSuccess: suspend CoroutineScope.(Any?) -> Unit
) {
    fun launchForward() {
        scope.launch {
            // Empty emits nothing and never calls onSuccess; Loading and Failure are dropped when
            // their flag is false.
            when (result) {
                is AppResult.Empty -> Unit
                is AppResult.Loading -> {
                    if (forwardLoading) {
                        collector.emit(ResultState.Forwarded(result))
                    }
                }
                is AppResult.Failure -> {
                    if (forwardFailure) {
                        collector.emit(ResultState.Forwarded(result))
                    }
                }
                is AppResult.Success -> {
                    // Success ignores both flags, and emit finishes before onSuccess starts.
                    collector.emit(ResultState.Forwarded(result))
                    // The launched coroutine is the receiver, so coroutines the callback starts
                    // become its children.
                    onSuccess.invoke(this, result.value)
                }
            }
        }
    }
}
