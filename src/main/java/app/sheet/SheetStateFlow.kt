/*
 * Exposes sheet states as a read-only flow backed by a shared flow that keeps the latest value,
 * seeded with a hidden state.
 */
package app.sheet

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateHidden
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Simple wrapper Flow over MutableSharedFlow
 */
class SheetStateFlow<T : SheetState>(
    initialValue: SheetStateHidden
) : Flow<T> {
    /**
     * Replay 1 hands each new collector the latest state; with DROP_OLDEST, tryEmit never fails
     * and the oldest buffered state is discarded instead.
     */
    val flow = MutableSharedFlow<T>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply {
        tryEmit(initialValue as T)
    }
    private val sharedFlow: Flow<T> = flow.asSharedFlow()

    override suspend fun collect(collector: FlowCollector<T>) = sharedFlow.collect(collector)
}
