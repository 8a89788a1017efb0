/*
 * Holds the state shared by the camera-control tasks: the completer of the waiting options
 * request, whether the control is active, and whether a session update waits for activation. The
 * update and cancel tasks run on executor, so their reads and writes follow one another.
 */
package app.camera;

import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import cameraconfig.CaptureConfig;
import cameraimpl.CameraControlImpl;

public final class Camera2ControlState {
    /**
     * Null when no request waits; each new request fails the previous completer before replacing
     * it.
     */
    public CallbackToFutureAdapter.Completer<Void> completer;
    public final CameraControlImpl camera;
    public boolean active = false;
    public boolean updatePending = false;
    public final Object lock = new Object();
    public CaptureConfig.OptionsBuilder options = new CaptureConfig.OptionsBuilder();
    public final SequentialExecutor executor;

    public Camera2ControlState(CameraControlImpl cameraControl, SequentialExecutor sequentialExecutor) {
        this.camera = cameraControl;
        this.executor = sequentialExecutor;
    }
}
