/*
 * Creates a fresh TimeCacheDataSourceImpl through the Kotlin Function0 invoke method, one per
 * call.
 */
package app.universe.factory;

import kotlin.jvm.functions.Function0;
import timecache.TimeCacheDataSourceImpl;

public final class ClockFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new TimeCacheDataSourceImpl();
    }
}
