/*
 * Helpers that build a GenericRepositoryStateFactory from optional cache, fetch, mapping and store
 * functions plus a coroutine scope.
 */
package repository

import de.telnevio.apps.android.universe.repository.common.factory.GenericRepositoryStateFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Passes all five arguments straight to the constructor in the same order; any of the four
 * functions may be null.
 */
fun <Local, Remote> create(
    cachedFlow: (() -> Flow<Local>)?,
    fetchRemote: (() -> Remote)?,
    mapper: ((Remote) -> Local)?,
    store: (suspend (Local) -> Unit)?,
    scope: CoroutineScope
) = GenericRepositoryStateFactory(cachedFlow, fetchRemote, mapper, store, scope)

/**
 * Simple factory that returns a [GenericRepositoryStateFactory] whose mapper passes values through unchanged
 */
@JvmName("createDefault")
fun <T> createDefault(
    cachedFlow: (() -> Flow<T>)?,
    fetchRemote: (() -> T)?,
    store: (suspend (T) -> Unit)?,
    scope: CoroutineScope
) = create<T, T>(cachedFlow, fetchRemote, { it }, store, scope)
