/*
 * Calls transform with collector in the current coroutine, with no context switch.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T2> collectWithContextUndispatchedLambda(
    transform: suspend (FlowCollector<T2>) -> Unit,
    collector: FlowCollector<T2>,
) {
    transform(collector)
}
