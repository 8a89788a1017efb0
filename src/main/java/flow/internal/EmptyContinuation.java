/*
 * Single shared continuation whose context is the empty coroutine context and which discards any
 * result or exception it is resumed with.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {

   public static final EmptyContinuation INSTANCE = new EmptyContinuation();

   public static final EmptyCoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

   @Override
   public CoroutineContext getContext() {
      return EMPTY_CONTEXT;
   }

   @Override
   public void resumeWith(Object result) {
      /* intentionally left empty */
   }
}
