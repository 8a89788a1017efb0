/*
 * Streams state for one owner into a flow collector, reusing the loader that the factory's shared
 * map holds for that owner or creating one on first use. A new loader is assembled from cache,
 * remote, error and recovery parts, all bound to the factory and its coroutine scope.
 */
package de.telnevio.apps.android.universe.repository.common.factory

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.universe.repository.UniverseAtomicMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import repository.CacheLoader
import repository.DataLoader
import repository.PassthroughLambda
import repository.RemoteLoader
import repository.create

/**
 * The owner key and live flag are fixed here, so every invoke call looks up the same map entry.
 */
internal class ObserveStateLambda(
    private val factory: ParameterizedRepositoryStateFactory<Any, Any, Any, Any>,
    private val owner: ComponentId,
    private val isLive: Boolean,
) {

    /**
     * Suspends until the loader's flow completes, because emitAll collects it entirely into the
     * collector.
     */
    suspend operator fun invoke(
        collector: FlowCollector<StateDataSet<Any>>,
    ) {
        // Reuses the cached state factory for this key or builds a single-component one.
        factory.factories
            .getOrCreateValue(owner) { arg: Any ->
                create(
                    load = CacheLoader(factory, arg),
                    refresh = RemoteLoader(factory, arg),
                    onError = PassthroughLambda(factory, arg),
                    recovery = { factory.factoryFunction(arg, it) },
                    scope = factory.scope,
                )
            }
            .also { loader -> collector.emitAll(loader(isLive)) }
    }
}
