/*
 * Fold function over an emitting coroutine's context that counts the elements matching the
 * collector's context field s. For the job key it walks up parents to the collector's job and
 * throws when the emission comes from another coroutine. Any other element that differs turns the
 * count into Integer.MIN_VALUE.
 */
package flow.internal;

import Em.p0_2;
import Em.q_2;
import Em.s0_2;

import Jm.s_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.SafeCollector;

public final class FlowInvariantChecker implements Function2 {

    public final SafeCollector collector;

    public FlowInvariantChecker(final SafeCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object invoke(final Object count, final Object foundElement) {
        // count is the fold's running total so far, passed in boxed as an Integer.
        final int countInt = (Integer) count;
        CoroutineContext.Element element = (CoroutineContext.Element)foundElement;
        CoroutineContext.Key<?> key = element.getKey();
        CoroutineContext.Element expectedElement = collector.s.get(key);
        // Only the element under key p0_2.a_2.r gets the parent walk. Every other element must be
        // the very same instance as the one in s.
        if (key == p0_2.a_2.r) {
            p0_2 job = (p0_2) expectedElement;
            p0_2 applied = (p0_2) element;
            // Walk up through scope coroutines until the collector's job or a different job is reached
            while (true) {
                // Reaching null ends the walk, and the null is then compared with job below.
                if (applied == null) {
                    applied = null;
                    break;
                }

                // The walk stops at the collector's own job or at the first element that is not an
                // s_2, so only s_2 instances are stepped through.
                if (applied == job || !(applied instanceof s_2)) {
                    break;
                }

                // Moves to the parent found through s0_2.s, or to null when none is recorded.
                q_2 parent = (q_2) s0_2.s.get((s_2) applied);
                applied = parent != null ? parent.getParent() : null;
            }

            // Example: if the walk ends at a different job or at null while job is set, the
            // message names both values and an IllegalStateException is thrown.
            if (applied != job) {
                String message = "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + applied + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'";
                throw new IllegalStateException(message);
            } else {
                // A matching null job adds nothing to the count. With count 2 and a matching
                // non-null job, the result is 3.
                if (job != null) {
                    return countInt + 1;
                }
                return countInt;
            }
        } else {
            if (element != expectedElement) {
                // After Integer.MIN_VALUE, later increments keep the total far below any real
                // element count, so a single mismatch stays visible in the final result.
                return Integer.MIN_VALUE;
            } else {
                return countInt + 1;
            }
        }
    }
}
