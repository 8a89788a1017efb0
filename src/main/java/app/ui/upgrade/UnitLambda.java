/*
 * No-argument function that always returns Unit.INSTANCE and does nothing else.
 */
package app.ui.upgrade;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
