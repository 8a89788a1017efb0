package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoopFlowCollector implements Hm.d_2<Object> {
   public static final NoopFlowCollector INSTANCE = new NoopFlowCollector();

   /**
    * Drops every value and never suspends, always returning Unit at once.
    */
   @Override
   public Object b(Object value, Continuation<? super Unit> continuation) {
      /* intentionally left empty */
      return Unit.INSTANCE;
   }
}
