/*
 * Extends the data store lifecycle with access to the controller and with suspending transform and
 * update operations.
 */
package datastore.core

interface DataStoreHandle<T> : DataStoreLifecycle {

    fun getController(): DataStoreController

    suspend fun <R> transformSuspend(
        block: suspend (T, Boolean) -> R,
    ): R

    suspend fun updateSuspend(
        block: suspend (T) -> Unit,
    )
}
