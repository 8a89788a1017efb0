/*
 * Declares one suspending invoke that runs a transform from T to T and returns its result.
 */
package datastore.core

interface DataStoreTransaction<T> {
    suspend fun invoke(block: suspend (T) -> T): T
}
