/*
 * A Kotlin function that unboxes a Boolean argument, discards the value and returns Unit. A
 * non-Boolean argument fails the cast.
 */
package webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreSecondBooleanAction
    implements Function1 {

    public IgnoreSecondBooleanAction() {}

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
