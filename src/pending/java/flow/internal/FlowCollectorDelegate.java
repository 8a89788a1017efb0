/*
 * Flow collector that forwards each emitted value to h on an l_2 delegate. COROUTINE_SUSPENDED is
 * passed up unchanged and any other result becomes Unit, so emit returns only the suspension
 * marker or Unit.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Gm.l_2;

public final class FlowCollectorDelegate<T> implements kotlinx.coroutines.flow.FlowCollector<T> {

   public final l_2 delegate;

   public FlowCollectorDelegate(l_2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public Object emit(T value, Continuation<? super Unit> continuation) {
      Object result = delegate.h(value, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
