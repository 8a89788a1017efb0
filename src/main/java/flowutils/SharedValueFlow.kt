package flowutils

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A hot flow that always holds a value: it starts with [initialValue], hands the latest value to
 * every new collector, and takes new values without suspending ([tryEmit] always succeeds, an
 * older value not yet collected is dropped). Unlike a StateFlow it passes on a value equal to the
 * previous one, so setting the same sheet again reaches the collectors again.
 */
class SharedValueFlow<T>(
    initialValue: T,
    private val values: MutableSharedFlow<T> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST),
) : MutableSharedFlow<T> by values {
    init {
        values.tryEmit(initialValue)
    }

    /** The latest value. */
    val value: T get() = values.replayCache.last()
}
