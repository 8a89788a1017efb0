/*
 * Cold flow that reruns the stored block on every collection; AbstractFlow passes in a
 * context-checking collector.
 */
package flow

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

class SuspendFlow<T>(val block: suspend FlowCollector<T>.() -> Unit): AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) = collector.block()
}
