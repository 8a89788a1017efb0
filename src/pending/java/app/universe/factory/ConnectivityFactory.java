/*
 * Returns a new Universe$createUniverseConnectivity$1 object on every invoke, typed only as Object
 * to callers.
 */
package app.universe.factory;

import de.telnevio.apps.android.universe.Universe$createUniverseConnectivity$1;
import kotlin.jvm.functions.Function0;

public final class ConnectivityFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new Universe$createUniverseConnectivity$1();
    }
}
