/*
 * Creates a new UniverseStateHolder from the cache package on every invoke call.
 */
package app.universe.factory;

import app.universe.cache.UniverseStateHolder;
import kotlin.jvm.functions.Function0;

public final class OperatorFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new UniverseStateHolder();
    }
}
