/*
 * Presents a shared command flow as a Flow whose collectors see only stop commands, by wrapping
 * each collector in ObserveStateReleaseCollector.
 */
package de.telnevio.apps.android.universe.extensions

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateReleaseFlow(private val upstream: MutableSharedFlow<SharingCommand>) : Flow<SharingCommand>{
    override suspend fun collect(collector: FlowCollector<SharingCommand>) {
        // A shared flow never completes, so this call suspends until the collecting coroutine is
        // cancelled.
        upstream.collect(ObserveStateReleaseCollector(collector))
    }
}
