package events2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Event channel without replay that buffers one extra event.
 * If the buffer is full, the oldest event is dropped.
 */
class BufferedEventChannel(): EventChannel {

    /**
     * No replay, so collectors see only events emitted after they subscribe; overflow drops the
     * oldest event instead of suspending.
     */
    private val events = MutableSharedFlow<BackupSettingsState>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Never suspends; with DROP_OLDEST this tryEmit always returns true.
     */
    override fun offer(state: BackupSettingsState): Boolean {
        return events.tryEmit(state)
    }

    override fun getFlow(): MutableSharedFlow<BackupSettingsState> {
        return events
    }

    override suspend fun emit(state: BackupSettingsState) {
        events.emit(state)
    }
}
