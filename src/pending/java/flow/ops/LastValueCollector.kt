/*
 * Stores the first value it receives in the shared reference, then aborts the flow by throwing.
 */
package flow.ops

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

class LastValueCollector(val value: Ref.ObjectRef<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        this.value.element = value
        throw AbortFlowException(this)
    }
}
