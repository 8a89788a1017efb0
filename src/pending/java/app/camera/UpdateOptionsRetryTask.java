/*
 * Records a new options request from CaptureOptionsAdapter on the shared state. Any earlier
 * waiting completer is failed with OperationCanceledException and replaced by the new one. While
 * active, the task sends a session configuration update at once, and CancelPendingTask completes
 * the new completer when that finishes. While inactive, updatePending stays true so SetActiveTask
 * can send the update later.
 */
package app.camera;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import cameraimpl.CameraControlImpl;
import cameraimpl.SessionConfigUpdater;
import futures.FutureUtils;

public final class UpdateOptionsRetryTask implements Runnable {

    public final CallbackToFutureAdapter.Completer completer;

    public final Camera2ControlState camera;

    public UpdateOptionsRetryTask(Camera2ControlState camera2ControlState, CallbackToFutureAdapter.Completer completer) {
        this.camera = camera2ControlState;
        this.completer = completer;
    }

    @Override
    public final void run() {
        CallbackToFutureAdapter.Completer newCompleter = this.completer;
        Camera2ControlState camera2ControlState = this.camera;
        // Set before the active check so an inactive control remembers that an update is owed.
        camera2ControlState.updatePending = true;
        CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
        CallbackToFutureAdapter.Completer<Void> previousCompleter = camera2ControlState.completer;
        if (previousCompleter != null) {
            previousCompleter.setException(operationCanceledException);
            camera2ControlState.completer = null;
        }
        // For example, two requests arriving while inactive: the first completer fails when the
        // second arrives, and only the second completes after activation.
        camera2ControlState.completer = newCompleter;
        if (camera2ControlState.active) {
            CameraControlImpl control = camera2ControlState.camera;
            control.getClass();
            FutureUtils.wrap(CallbackToFutureAdapter.getFuture(new SessionConfigUpdater(control))).addListener(new CancelPendingTask(camera2ControlState), camera2ControlState.executor);
            // Reached only when the update was just sent, so nothing waits for activation.
            camera2ControlState.updatePending = false;
        }
    }
}
