/*
 * Provides a SharingStarted strategy that starts sharing when a subscriber appears and stops only
 * when stopSharing is called. Losing subscribers never stops it on its own.
 */
package de.telnevio.apps.android.universe.extensions

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class WhileSubscribedAndReleasedByTriggerImpl : SharingStarted {
    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit always succeeds. A newer stop replaces
     * one that has not been consumed. With no replay, a command sent while nothing collects is
     * lost.
     */
    private val commands: MutableSharedFlow<SharingCommand> =
        MutableSharedFlow(
            replay = 0, extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    // Starts sharing while there are subscribers, then follows the explicitly triggered commands.
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        (subscriptionCount.transformLatest { count ->
            if (count > 0) emit(SharingCommand.START)
            // transformLatest restarts on each count change, so a drop to 0 emits nothing.
            // distinctUntilChanged drops repeats, for example a second START when the count goes
            // from 1 to 2.
            emitAll(commands)
        }).distinctUntilChanged()

    /**
     * Choosing the reset variant also clears the shared flow's replay cache.
     */
    fun stopSharing(resetReplayCache: Boolean) {
        commands.tryEmit(
            if (resetReplayCache) SharingCommand.STOP_AND_RESET_REPLAY_CACHE
            else SharingCommand.STOP
        )
    }

    override fun toString(): String = "SharingStarted.StartedByTrigger"
}
