/*
 * Serves two roles depending on what source holds. As a future resolver it schedules an
 * UpdateOptionsTask on a Camera2ControlState's executor. When built from an e_2, b() returns that
 * object's a() result.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.gson.e_2;
import com.google.gson.internal.x_2;

import java.lang.reflect.Type;

public final class ClearOptionsAdapter implements CallbackToFutureAdapter.Resolver, x_2 {

    public final Object source;

    public ClearOptionsAdapter(Camera2ControlState camera2ControlState) {
        this.source = camera2ControlState;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2ControlState camera2ControlState = (Camera2ControlState) this.source;
        // Throws NullPointerException if source is null, before scheduling.
        camera2ControlState.getClass();
        camera2ControlState.executor.execute(new UpdateOptionsTask(camera2ControlState, completer));
        // Debug label for the future that CallbackToFutureAdapter creates.
        return "clearCaptureRequestOptions";
    }

    @Override
    public Object b() {
        return ((e_2) this.source).a();
    }

    public ClearOptionsAdapter(e_2 creator, Type type) {
        this.source = creator;
    }
}
