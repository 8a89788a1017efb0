/*
 * Terminal state holding the exception that ended the store, with version fixed at Int.MAX_VALUE.
 */
package datastore.core

internal class FinalState<T>(val finalException: Throwable) :
    DataStoreState<T>(Int.MAX_VALUE)
