package flow.ops

import kotlinx.coroutines.flow.AbstractFlow

/**
 * Collection goes through AbstractFlow, which checks that emissions stay in the collector's
 * context.
 */
class SuspendFlow<T>(val block: suspend FlowCollector<T>.() -> Unit): AbstractFlow<T>()
