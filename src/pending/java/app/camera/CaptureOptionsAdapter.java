/*
 * Serves two roles depending on what source holds. As a future resolver it schedules an options
 * update on a Camera2ControlState's executor, and as a characteristics provider it reads a key
 * from a CharacteristicsCompat. Calling the method for the other role throws ClassCastException.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import cameracompat.CharacteristicsCompat;
import characteristics.CharacteristicsProvider;

public final class CaptureOptionsAdapter implements CallbackToFutureAdapter.Resolver, CharacteristicsProvider {
    public final Object source;

    public CaptureOptionsAdapter(Object source) {
        this.source = source;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2ControlState camera2ControlState = (Camera2ControlState) this.source;
        // Throws NullPointerException here if source is null, before anything is scheduled.
        camera2ControlState.getClass();
        camera2ControlState.executor.execute(new UpdateOptionsRetryTask(camera2ControlState, completer));
        // The returned string only labels the future for debugging, as CallbackToFutureAdapter
        // uses it.
        return "addCaptureRequestOptions";
    }

    @Override
    public Object getCharacteristic(CameraCharacteristics.Key key) {
        return ((CharacteristicsCompat) this.source).get(key);
    }
}
