/*
 * Supplies a new CacheImpl instance each time this Kotlin function is invoked.
 */
package app.universe.factory;

import cache.CacheImpl;
import kotlin.jvm.functions.Function0;

public final class CacheFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new CacheImpl();
    }
}
