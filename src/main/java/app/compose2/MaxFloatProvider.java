/*
 * Returns the same boxed Float on every call; 2^31 is the nearest float to the int maximum, and
 * the class keeps no state.
 */
package app.compose2;

import kotlin.jvm.functions.Function0;

public final class MaxFloatProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Integer.MAX_VALUE as a float
        return Float.valueOf(2.1474836E9f);
    }
}
