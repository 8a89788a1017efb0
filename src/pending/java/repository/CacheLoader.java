/*
 * Deferred flow producer: on invoke, it passes the stored input to the factory's remoteFlowFactory
 * and returns the result as a Flow.
 */
package repository;

import kotlinx.coroutines.flow.Flow;

import de.telnevio.apps.android.universe.repository.common.factory.ParameterizedRepositoryStateFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CacheLoader implements Function0 {
    public final ParameterizedRepositoryStateFactory factory;
    public final Object input;

    public CacheLoader(ParameterizedRepositoryStateFactory factory, Object input) {
        this.factory = factory;
        this.input = input;
    }

    @Override
    public Object invoke() {
        // The function is read from the factory on each invoke, not at construction.
        Function1 remoteFlowFactory = this.factory.remoteFlowFactory;

        Object cacheFlow = this.input;
        Object invoked = remoteFlowFactory.invoke(cacheFlow);
        
        // A non-Flow result throws ClassCastException; a null result passes the cast and is
        // returned as null.
        return (Flow) invoked;
    }
}
