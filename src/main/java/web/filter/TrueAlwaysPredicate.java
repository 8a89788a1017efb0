/*
 * A one-argument Kotlin function that ignores its input and always returns Boolean.TRUE.
 */
package web.filter;

import kotlin.jvm.functions.Function1;

public final class TrueAlwaysPredicate
    implements Function1 {

    public TrueAlwaysPredicate() {}

    @Override
    public Object invoke(Object value) {
        return Boolean.TRUE;
    }
}
