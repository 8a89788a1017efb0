/*
 * Zero-argument Kotlin callback that does nothing when invoked and returns Unit.INSTANCE as its
 * result.
 */
package installer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {

    public NoOpAction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
