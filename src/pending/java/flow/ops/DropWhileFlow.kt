/*
 * Drops values while the predicate holds; each collection gets a fresh false flag, shared with the
 * library collector and the predicate.
 */
package flow.ops

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.`FlowKt__LimitKt$dropWhile$1$1`

class DropWhileFlow<T>(val upstream: Flow<T>, val predicate: suspend (T) -> Boolean): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val matched = Ref.BooleanRef()
        this.upstream.collect(`FlowKt__LimitKt$dropWhile$1$1`(matched, collector, predicate))
    }
}
