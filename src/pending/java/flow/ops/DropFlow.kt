/*
 * Runs the running-fold upstream through the library's drop collector, with a fresh counter for
 * each collection, so each collect starts counting at zero.
 */
package flow.ops

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.`FlowKt__LimitKt$drop$2$1`
import kotlinx.coroutines.flow.`FlowKt__TransformKt$runningFold$$inlined$unsafeFlow$1`

class DropFlow(val upstream: `FlowKt__TransformKt$runningFold$$inlined$unsafeFlow$1`): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val remaining = Ref.IntRef()
        this.upstream.collect(`FlowKt__LimitKt$drop$2$1`(collector, remaining))
    }
}
