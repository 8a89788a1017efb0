/*
 * Records a new options request from ClearOptionsAdapter on the shared state, failing any earlier
 * waiting completer with OperationCanceledException and storing the new one. If the control is
 * active, a session configuration update goes out immediately and CancelPendingTask completes the
 * completer when it finishes. Otherwise updatePending remains true so SetActiveTask sends it on
 * activation.
 */
package app.camera;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import cameraimpl.CameraControlImpl;
import cameraimpl.SessionConfigUpdater;
import futures.FutureUtils;

public final class UpdateOptionsTask implements Runnable {

    public final CallbackToFutureAdapter.Completer completer;

    public final Camera2ControlState camera;

    public UpdateOptionsTask(Camera2ControlState camera2ControlState, CallbackToFutureAdapter.Completer completer) {
        this.camera = camera2ControlState;
        this.completer = completer;
    }

    @Override
    public final void run() {
        CallbackToFutureAdapter.Completer newCompleter = this.completer;
        Camera2ControlState camera2ControlState = this.camera;
        // Marked first so an inactive control keeps the update owed until activation.
        camera2ControlState.updatePending = true;
        CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
        CallbackToFutureAdapter.Completer<Void> previousCompleter = camera2ControlState.completer;
        if (previousCompleter != null) {
            previousCompleter.setException(operationCanceledException);
            camera2ControlState.completer = null;
        }
        // The newest request always owns the completer slot; an older one cannot complete after
        // being replaced.
        camera2ControlState.completer = newCompleter;
        if (camera2ControlState.active) {
            CameraControlImpl control = camera2ControlState.camera;
            control.getClass();
            FutureUtils.wrap(CallbackToFutureAdapter.getFuture(new SessionConfigUpdater(control))).addListener(new CancelPendingTask(camera2ControlState), camera2ControlState.executor);
            // Only reached after sending, so no update is left for activation.
            camera2ControlState.updatePending = false;
        }
    }
}
