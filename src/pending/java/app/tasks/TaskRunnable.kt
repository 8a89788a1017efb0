/*
 * Runs one of two deferred actions chosen by rendererID: closing a byte stream quietly, or sending
 * pending pause and stop events for the process lifecycle.
 */
package app.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import streams.StreamUtils
import java.io.ByteArrayInputStream

class TaskRunnable(val wrappedValue: Any, val rendererID: Int) : Runnable {

    override fun run() {
        when (rendererID) {
            0 -> StreamUtils.closeQuietly(wrappedValue as ByteArrayInputStream)
            else -> {
                if ((wrappedValue as ProcessLifecycleOwner).resumedCounter == 0) {
                    wrappedValue.pauseSent = true
                    wrappedValue.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // Stop is sent only after pause has been sent, so when both counters are zero
                // ON_PAUSE goes out before ON_STOP.
                if (wrappedValue.startedCounter == 0) {
                    if (wrappedValue.pauseSent) {
                        wrappedValue.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                        wrappedValue.stopSent = true
                    }
                }
            }
        }
    }
}
