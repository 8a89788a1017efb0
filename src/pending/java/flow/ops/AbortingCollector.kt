/*
 * Stores the first emitted value in the shared reference, then throws AbortFlowException to stop
 * collecting.
 */
package flow.ops

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

class AbortingCollector(val value: Ref.ObjectRef<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        this.value.element = value
        throw AbortFlowException(this)
    }
}
