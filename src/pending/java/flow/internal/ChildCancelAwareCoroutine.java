/*
 * An s_2 subclass whose v returns true at once for a ChildCancelledException and hands every other
 * cause to the inherited o, passing back its result.
 */
package flow.internal;

import Jm.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildCancelAwareCoroutine<T> extends s_2<T> {

    public ChildCancelAwareCoroutine(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    public final boolean v(Throwable cause) {
        if (cause instanceof ChildCancelledException) return true;
        return o(cause);
    }
}
