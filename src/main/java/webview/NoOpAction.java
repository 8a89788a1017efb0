/*
 * A no-argument Kotlin function that does nothing and returns Unit.
 */
package webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction
    implements Function0 {

    public NoOpAction() {}

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
