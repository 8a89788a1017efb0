/*
 * Singleton flow collector that ignores every emitted value and returns Unit straight away, so its
 * emit never suspends.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoopFlowCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
   public static final NoopFlowCollector INSTANCE = new NoopFlowCollector();

   @Override
   public Object emit(Object value, Continuation<? super Unit> continuation) {
      /* intentionally left empty */
      return Unit.INSTANCE;
   }
}
