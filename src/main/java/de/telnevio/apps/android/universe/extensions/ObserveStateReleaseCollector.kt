/*
 * Wraps a downstream collector of sharing commands so it receives only the stop variants, STOP and
 * STOP_AND_RESET_REPLAY_CACHE.
 */
package de.telnevio.apps.android.universe.extensions

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.FlowCollector

// Forwards every command except START.
class ObserveStateReleaseCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        // The cast requires every value to be a SharingCommand whatever T is.
        if (value as SharingCommand != SharingCommand.START) {
            downstream.emit(value)
        }
    }
}
