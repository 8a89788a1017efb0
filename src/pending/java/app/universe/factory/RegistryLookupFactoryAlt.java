/*
 * Performs the same lookup as RegistryLookupFactory: it forces the Universe.universeProvider Lazy
 * and returns the result of its get().
 */
package app.universe.factory;

import de.telnevio.apps.android.universe.Universe;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class RegistryLookupFactoryAlt implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        return ((UniverseProvider) ((Lazy) Universe.universeProvider).getValue()).get();
    }
}
