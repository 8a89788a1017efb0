/*
 * A zero-argument Kotlin function that returns a new UniverseStoreImpl each time it is invoked.
 */
package app.universe.factory;

import app.universe.state.UniverseStoreImpl;
import kotlin.jvm.functions.Function0;

public final class SettingsFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new UniverseStoreImpl();
    }
}
