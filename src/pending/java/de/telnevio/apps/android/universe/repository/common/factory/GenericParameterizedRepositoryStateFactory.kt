/*
 * Keeps one loader per input parameter, so callers asking for the same input share one remote
 * request and cache observation. When collected, observeState looks the loader up in factories. On
 * first use it builds the loader with the input bound into the remote, cache and result callbacks.
 * It then emits everything that loader produces for the given load flag.
 */
package de.telnevio.apps.android.universe.repository.common.factory

import app.apierror.Resource
import de.telnevio.apps.android.universe.repository.UniverseAtomicMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import repository.DataLoader
import repository.ServiceFactoryFunction
import app.result.Result2
import app.result.ValueState

// Creates one GenericRepositoryStateFactory per input parameter and reuses it
class GenericParameterizedRepositoryStateFactory<InputParam: Any, RemoteData, CacheData, OutData>(
    private val remoteFlowFactory: (InputParam) -> Flow<Resource<RemoteData>>,
    private val cacheFlowFactory: (InputParam) -> Flow<ValueState<CacheData>>,
    private val provider: ServiceFactoryFunction,
    private val factoryFunction: suspend (InputParam, Result2<RemoteData>) -> Unit,
    private val scope: CoroutineScope
) {
    //Keeps track of already initialized load instances
    private val factories = UniverseAtomicMap<InputParam, DataLoader<RemoteData, CacheData, OutData>>()

    /**
     * The unchecked cast is the mapper: cached data is passed on unchanged as OutData.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeState(initInput: InputParam, load: Boolean): Flow<Resource<OutData>> = flow {
        // Creation runs only when getOrPut finds no entry for initInput. The new loader stays in
        // factories, so later calls with an equal input reuse it.
        val factory = factories.getOrPut(initInput) {
            GenericRepositoryStateFactory<RemoteData, CacheData, OutData>(
                { remoteFlowFactory(initInput) },
                { cacheFlowFactory(initInput) },
                { it as OutData },
                { result -> factoryFunction(initInput, result) },
                scope
            )
        }
        emitAll(factory.observeState(load))
    }
}
