/*
 * A no-argument Kotlin function with an empty body that only returns Unit.
 */
package webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpSecondAction
    implements Function0 {

    public NoOpSecondAction() {}

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
