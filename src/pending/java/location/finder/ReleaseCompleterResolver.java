/*
 * Adapts a CaptureSession, held as Object and cast on use, to CallbackToFutureAdapter so that the
 * future's completer is stored as the session's release completer.
 */
package location.finder;

import androidx.camera.camera2.internal.CaptureSession;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import checks.StateChecks;

public final class ReleaseCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final Object target;

    public ReleaseCompleterResolver(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object tmp = this.target;
        CaptureSession captureSession = (CaptureSession) tmp;
        // The check and the store happen under the session lock, so no other code holding that
        // lock can run between the null test and the assignment. A second attach finds a completer
        // already set, so the condition passed to checkState is false. The returned string labels
        // the future in its toString output.
        synchronized (captureSession.mSessionLock) {
            StateChecks.checkState("Release completer expected to be null", captureSession.mReleaseCompleter == null);
            captureSession.mReleaseCompleter = completer;
            return "Release[session=" + captureSession + "]";
        }
    }
}
