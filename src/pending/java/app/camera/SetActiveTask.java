/*
 * Applies a change of the active flag to the shared control state. Switching to active sends any
 * session configuration update recorded while inactive, and its completion completes the waiting
 * request. Switching to inactive fails the waiting request with OperationCanceledException.
 * Passing the current value changes nothing.
 */
package app.camera;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import cameraimpl.CameraControlImpl;
import cameraimpl.SessionConfigUpdater;
import futures.FutureUtils;

public final class SetActiveTask implements Runnable {

    public final boolean active;

    public final Camera2ControlState camera;

    public SetActiveTask(Camera2ControlState camera2ControlState, boolean active) {
        this.camera = camera2ControlState;
        this.active = active;
    }

    @Override
    public final void run() {
        Camera2ControlState camera2ControlState = this.camera;
        boolean wasActive = camera2ControlState.active;
        boolean nowActive = this.active;
        if (wasActive != nowActive) {
            camera2ControlState.active = nowActive;
            if (nowActive) {
                // Set by an options task that ran while the control was inactive.
                if (camera2ControlState.updatePending) {
                    CameraControlImpl control = camera2ControlState.camera;
                    control.getClass();
                    // CancelPendingTask is queued on the same executor once the update future
                    // finishes, so the completer is read and cleared there.
                    FutureUtils.wrap(CallbackToFutureAdapter.getFuture(new SessionConfigUpdater(control))).addListener(new CancelPendingTask(camera2ControlState), camera2ControlState.executor);
                    // Cleared so a later activation does not send the same update again.
                    camera2ControlState.updatePending = false;
                    return;
                }
                return;
            }
            // Deactivation cancels the caller's future. updatePending is left as it was, so a
            // pending update is still sent on reactivation, but no completer remains for it.
            CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
            CallbackToFutureAdapter.Completer<Void> pendingCompleter = camera2ControlState.completer;
            if (pendingCompleter != null) {
                pendingCompleter.setException(operationCanceledException);
                camera2ControlState.completer = null;
            }
        }
    }
}
