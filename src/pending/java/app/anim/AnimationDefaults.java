/*
 * Interface whose four default methods ignore their arguments and return zero. The two that take a
 * Continuation return a new w_2 built from 0L without suspending; the other two return 0L.
 */
package app.anim;

import C1.w_2;

import kotlin.coroutines.Continuation;

public interface AnimationDefaults {
  default Object readOrZero(long value, long other, Continuation<? super w_2> continuation) {
    return new w_2(0L);
  }

  default Object sampleOrZero(long value, Continuation<? super w_2> continuation) {
    return new w_2(0L);
  }

  default long mapLongOrZero(int mode, long value, long other) {
    return 0L;
  }

  default long indexOrZero(int mode, long value) {
    return 0L;
  }
}
