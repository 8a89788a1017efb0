/*
 * Returns a new PowerSelectCacheDataSourceImpl on each invoke, with nothing read from Universe.
 */
package app.universe.factory;

import kotlin.jvm.functions.Function0;
import powerselectcache.PowerSelectCacheDataSourceImpl;

public final class ProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new PowerSelectCacheDataSourceImpl();
    }
}
