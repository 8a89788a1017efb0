/*
 * A no-argument Kotlin function that does nothing and returns Unit, for use as a no-op callback.
 */
package app.composeui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
