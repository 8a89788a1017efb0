/*
 * A flow that can be rebuilt with a given coroutine context, buffer capacity and overflow policy
 * through withOptions; Defaults can fill in any of the three from a bit mask first.
 */
package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public interface BufferedFlowType<T> extends kotlinx.coroutines.flow.Flow<T> {

    kotlinx.coroutines.flow.Flow<T> withOptions(CoroutineContext context, int capacity, BufferOverflow overflow);

    final class Defaults {
        // Set bits of mask select the default context (1), capacity (2) and overflow (4)
        public static kotlinx.coroutines.flow.Flow withDefaults(BufferedFlowType flowType, CoroutineContext context, int capacity, BufferOverflow overflow, int mask) {
            // Example: mask 6 keeps the given context but passes capacity -3 and
            // BufferOverflow.SUSPEND, while mask 0 passes all three arguments through unchanged.
            return flowType.withOptions((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity,
                    (mask & 4) != 0 ? BufferOverflow.SUSPEND : overflow);
        }
    }
}
