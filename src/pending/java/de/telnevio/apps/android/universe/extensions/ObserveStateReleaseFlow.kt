package de.telnevio.apps.android.universe.extensions

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import rl.Flow
import rl.FlowCollector

/**
 * Wraps the shared command flow so collectors never receive START.
 */
class ObserveStateReleaseFlow(private val upstream: MutableSharedFlow<SharingCommand>) : Flow<SharingCommand>{
    override suspend fun collect(collector: FlowCollector<SharingCommand>) {
        upstream.collect(ObserveStateReleaseCollector(collector))
    }
}
