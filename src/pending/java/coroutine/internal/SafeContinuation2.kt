/*
 * Keeps one atomically updated state object that cancellation and resumption race to change.
 * Resumption adds values to an immutable pending list by swapping in a longer copy with
 * compare-and-set. Cancellation overwrites any state except the done marker. Both retry a failed
 * compare-and-set while the state is unchanged, and otherwise read the state again and re-examine
 * it.
 */
package coroutine.internal

import coroutines.CancelHandler
import coroutines.ContinuationCallbacks
import coroutines.InProgressState
import segments.Segment
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@PublishedApi
internal class SafeContinuation2<R> : CancelHandler, Selectable, ContinuationCallbacks {

    companion object {
        /**
         * The updater finds the field by the name "state$volatile", so renaming that field makes
         * creating the updater fail.
         */
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater<SafeContinuation2<*>, Any?>(
            SafeContinuation2::class.java,
            Any::class.java,
            "state\$volatile"
        )
    }

    // Accessed only through stateUpdater
    @Volatile
    private var `state$volatile`: Any? = null

    override fun completeUnit(unit: Unit) {}

    override fun selectClause(segment: Segment<*>, index: Int) {}

    override fun tryResume(clauseObject: Any?, result: Any?): Boolean = resumeInternal(clauseObject) == 0

    override fun cancel(cause: Throwable?) {
        // Once done, the state is final and cancelling does nothing; any other state, including a
        // pending list, becomes CANCELLED.
        while (true) {
            val current = stateUpdater.get(this)
            if (current === SelectStates.DONE) {
                return
            }
            val cancelled = SelectStates.CANCELLED
            do {
                if (stateUpdater.compareAndSet(this, current, cancelled)) {
                    return
                }
            } while (stateUpdater.get(this) === current)
        }
    }

    /**
     * Returns 1 when [value] was added to the pending list, 2 when cancelled and 3 when already done.
     */
    fun resumeInternal(value: Any?): Int {
        var current: Any? = null
        while (true) {
            current = stateUpdater.get(this)
            // A state that is in progress is spun on until another thread replaces it.
            if (current is InProgressState) {
                continue
            }
            if (current == SelectStates.DONE || current is SafeContinuation2<*>.Cancelled) {
                return 3
            }
            if (current == SelectStates.CANCELLED) {
                return 2
            }
            if (current == SelectStates.EMPTY) {
                val list = listOf(value)
                do {
                    if (stateUpdater.compareAndSet(this, current, list)) {
                        return 1
                    }
                } while (stateUpdater.get(this) === current)
                continue
            }
            if (current !is List<*>) {
                break
            }
            // Plus builds a new list, so a reader holding the old one never sees it change; for
            // example, [a] plus b gives [a, b] and returns 1.
            @Suppress("UNCHECKED_CAST")
            val list = (current as Collection<Any?>) + value
            do {
                if (stateUpdater.compareAndSet(this, current, list)) {
                    return 1
                }
            } while (stateUpdater.get(this) === current)
        }
        error("Unexpected state: $current")
    }

    inner class Cancelled
}
