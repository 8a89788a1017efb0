/*
 * Completes the waiting options request once a session configuration update finishes, then clears
 * it so a later cancel or replacement leaves it alone.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CancelPendingTask implements Runnable {
    public final Camera2ControlState state;

    public CancelPendingTask(Camera2ControlState camera2ControlState) {
        this.state = camera2ControlState;
    }

    @Override
    public final void run() {
        Camera2ControlState camera2ControlState = this.state;
        CallbackToFutureAdapter.Completer<Void> pendingCompleter = camera2ControlState.completer;
        // Null when the request was already replaced or cancelled, in which case the task does
        // nothing.
        if (pendingCompleter != null) {
            pendingCompleter.set(null);
            camera2ControlState.completer = null;
        }
    }
}
