/*
 * Adapts a one-argument function to a no-argument Kotlin function by storing the argument and
 * passing it on each invoke.
 */
package app.composeui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionWithArg implements Function0 {
    public final Function1<Object, Unit> action;
    public final Object argument;

    public ActionWithArg(Object argument, Function1 action) {
        this.action = action;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The action's own result is dropped, so callers always get Unit.
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
