/*
 * State recording a failed read: the exception and the version at which it occurred.
 */
package datastore.core

internal class ReadErrorState<T>(
    version: Int,
    val readException: Throwable
) : DataStoreState<T>(version)
