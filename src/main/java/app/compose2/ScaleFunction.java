/*
 * Multiplies a boxed Float by 0.33, so 3.0 gives about 0.99; any other argument type throws
 * ClassCastException.
 */
package app.compose2;

import kotlin.jvm.functions.Function1;

public final class ScaleFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return Float.valueOf(((Float) value).floatValue() * 0.33f);
    }
}
