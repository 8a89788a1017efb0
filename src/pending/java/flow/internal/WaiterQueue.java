/*
 * Abstract contract for subclasses to decide whether a Slot can be removed and which continuations
 * to hand back for it.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class WaiterQueue<F> {
    public abstract boolean tryRemove(Slot slot);

    public abstract Continuation[] takeContinuations(Slot slot);
}
