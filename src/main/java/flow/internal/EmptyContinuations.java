/*
 * One shared zero-length continuation array, so callers can return no continuations without
 * allocating.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

public final class EmptyContinuations {
   @JvmField
   public static final Continuation<Unit>[] EMPTY_CONTINUATIONS = new Continuation[0];
}
