/*
 * Returns the result of get() on the Universe provider. Universe.universeProvider is read through
 * Kotlin Lazy.getValue, which initializes it on first access.
 */
package app.universe.factory;

import de.telnevio.apps.android.universe.Universe;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class RegistryLookupFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        return ((UniverseProvider) ((Lazy) Universe.universeProvider).getValue()).get();
    }
}
