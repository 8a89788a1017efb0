package datastore.core

/**
 * Interface providing access for writing data.
 *
 * @param T the type of data object.
 */
interface DataStoreWriter<T> : DataStoreReader<T> {

    /**
     * @param value data object to write.
     */
    suspend fun writeValue(value: T)
}
