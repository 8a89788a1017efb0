package de.telnevio.apps.android.universe.repository.gridsetting

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.result.Result2
import app.result.ValueState
import de.telnevio.apps.android.universe.repository.common.factory.GenericRepositoryStateFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.ConcurrentHashMap

/**
 * The cached reads of one setting per device: for each component a GenericRepositoryStateFactory
 * (read the device unless the cache holds a value, or always when forced; keep each result in the cache).
 */
class ComponentStateFactory<Remote, Cached>(
    private val remoteQuery: (ComponentId) -> Flow<Resource<Remote>>,
    private val cacheQuery: (ComponentId) -> Flow<ValueState<Cached>>,
    private val cacheSink: suspend (Result2<Remote>, ComponentId) -> Unit,
    private val scope: CoroutineScope,
) {
    /** The state of each component read so far ([reset] drops them: the next read asks the device again). */
    val factories = ConcurrentHashMap<ComponentId, GenericRepositoryStateFactory<Remote, Cached, Cached>>()

    fun observeState(componentId: ComponentId, force: Boolean): Flow<Resource<Cached>> =
        factories.getOrPut(componentId) {
            GenericRepositoryStateFactory(
                { remoteQuery(componentId) }, { cacheQuery(componentId) }, { it }, { cacheSink(it, componentId) }, scope,
            )
        }.load(force)
}

/** A [ComponentStateFactory] over the device reads [apiCall], the cache [cacheFlow] and its writer [cacheSink]. */
fun <Remote, Cached> createRepository(
    apiCall: (ComponentId) -> Flow<Resource<Remote>>,
    cacheFlow: (ComponentId) -> Flow<ValueState<Cached>>,
    cacheSink: suspend (Result2<Remote>, ComponentId) -> Unit,
    scope: CoroutineScope,
) = ComponentStateFactory(apiCall, cacheFlow, cacheSink, scope)

/** Drops every component's state of a [ComponentStateFactory]. */
fun ConcurrentHashMap<ComponentId, *>.reset() = clear()
