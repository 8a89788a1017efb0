/*
 * Returns a new app.state.StateStoreImpl each time this function is invoked.
 */
package app.universe.factory;

import app.state.StateStoreImpl;
import kotlin.jvm.functions.Function0;

public final class LoggerFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new StateStoreImpl();
    }
}
