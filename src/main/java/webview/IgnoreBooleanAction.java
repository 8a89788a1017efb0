/*
 * A Kotlin function that casts its argument to Boolean, unboxes it without using the result, and
 * returns Unit.
 */
package webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreBooleanAction
    implements Function1 {

    public IgnoreBooleanAction() {}

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
