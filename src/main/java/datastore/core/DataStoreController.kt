/*
 * Declares suspending update and read operations over a typed value, plus accessors for the
 * current version, the maximum version and a storage flow.
 */
package datastore.core

import kotlinx.coroutines.flow.Flow

interface DataStoreController {
    suspend fun <T, R> updateSuspend(block: suspend (T) -> R): R
    suspend fun <T, R> readSuspend(block: T.() -> R): R
    fun getVersion(): Int?
    fun getStorage(): Flow<*>
    fun getMaxVersion(): Int?
}
