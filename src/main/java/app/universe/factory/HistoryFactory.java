/*
 * A Kotlin zero-argument factory that builds a fresh ScreenStateHolderImpl on every invoke call.
 */
package app.universe.factory;

import app.state.holder.ScreenStateHolderImpl;
import kotlin.jvm.functions.Function0;

public final class HistoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ScreenStateHolderImpl();
    }
}
