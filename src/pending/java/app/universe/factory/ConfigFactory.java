/*
 * Returns a newly constructed UiStateStoreImpl from each Function0 invoke call.
 */
package app.universe.factory;

import kotlin.jvm.functions.Function0;
import state.UiStateStoreImpl;

public final class ConfigFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new UiStateStoreImpl();
    }
}
