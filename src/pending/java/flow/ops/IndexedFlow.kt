/*
 * Pairs upstream values with indices; each collection starts a fresh counter at zero, so indexing
 * restarts per collect.
 */
package flow.ops

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.`FlowKt__TransformKt$withIndex$1$1`

class IndexedFlow<T>(val upstream: Flow<T>): Flow<IndexedValue<T>> {
    override suspend fun collect(collector: FlowCollector<IndexedValue<T>>) {
        val index = Ref.IntRef()
        this.upstream.collect(`FlowKt__TransformKt$withIndex$1$1`(collector, index))
    }
}
