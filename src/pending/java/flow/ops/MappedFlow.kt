/*
 * Running-reduce flow: each collection starts a fresh accumulator at NULL_SENTINEL and passes it,
 * with the transform and downstream collector, to the library collector.
 */
package flow.ops

import kotlin.jvm.internal.Ref
import flow.internal.SentinelValues
import kotlinx.coroutines.flow.`FlowKt__TransformKt$runningReduce$1$1`

class MappedFlow(val outerFlow: Flow<Any?>, val transform: suspend (Any?, Any?) -> Any?): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val second = Ref.ObjectRef<Any?>()
        second.element = SentinelValues.NULL_SENTINEL
        this.outerFlow.collect(`FlowKt__TransformKt$runningReduce$1$1`(second, transform, collector))
    }
}
