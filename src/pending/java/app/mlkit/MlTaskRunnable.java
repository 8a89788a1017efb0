/*
 * Runs one ML task as a Runnable: it checks the cancellation token, initializes the model resource
 * once, calls the work, and sends the result or the exception to the completion listener. The
 * token is checked before initialization, after it, after the work and on failure. Each time the
 * token is found complete, the cancellation source is cancelled and nothing is reported. Runtime
 * exceptions from initialization or the work reach the listener wrapped in an ML Kit exception,
 * and checked exceptions reach it as thrown.
 */
package app.mlkit;

import app.mltask.MlTaskDelegate;
import app.tasks.CancelToken;
import app.tasks.CancelTokenImpl;
import app.tasks.CancelTokenSource;
import app.tasks.ResultSource;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class MlTaskRunnable implements Runnable {
    public final ModelResource _dschedCallback;
    public final CancelToken _dschedCancellationToken;
    public final CancelTokenSource _dschedWorkCancellationCallback;
    public final Callable _dschedWork;
    public final ResultSource _dschedCompletionListener;

    public MlTaskRunnable(ModelResource callback, CancelToken cancellationToken, CancelTokenSource cancellationCallback, Callable work, ResultSource completionListener) {
        this._dschedCallback = callback;
        this._dschedCancellationToken = cancellationToken;
        this._dschedWorkCancellationCallback = cancellationCallback;
        this._dschedWork = work;
        this._dschedCompletionListener = completionListener;
    }

    @Override
    public final void run() {
        ModelResource callback = this._dschedCallback;

        // The token must be a CancelTokenImpl. Any other type throws here, before the try block,
        // so the listener is never told.
        CancelTokenImpl cancellationTokenWrapper = (CancelTokenImpl) (this._dschedCancellationToken);

        CancelTokenSource cancellationCallback = this._dschedWorkCancellationCallback;

        if (cancellationTokenWrapper.task.isComplete()) {
            cancellationCallback.cancel();
            return;
        }
        try {
            ResultSource completionListener = this._dschedCompletionListener;

            Object result;
            try {
                // Initialization runs only when the flag is false. The flag is set after the state
                // is stored, so a failed initialization leaves it false and the next run tries
                // again.
                if (!callback.initialized.get()) {
                    MlTaskDelegate initMlTaskDelegate = (MlTaskDelegate) callback;
                    synchronized (initMlTaskDelegate) {
                        initMlTaskDelegate.state = initMlTaskDelegate.client.zzc();
                    }

                    callback.initialized.set(true);
                }

                // Cancellation may have been requested during initialization.
                if (cancellationTokenWrapper.task.isComplete()) {
                    cancellationCallback.cancel();
                    return;
                }

                result = this._dschedWork.call();
            } catch (RuntimeException e) {
                // Runtime failures are reported as an ML Kit exception with the original cause.
                throw new MlKitException("Internal error has occurred when executing ML Kit tasks", e);
            }

            // Cancellation may have been requested while the work ran.
            if (cancellationTokenWrapper.task.isComplete()) {
                cancellationCallback.cancel();
                return;
            }

            completionListener.setResult(result);
        } catch (Exception ex) {
            // A cancelled task ignores the failure.
            if (cancellationTokenWrapper.task.isComplete()) {
                cancellationCallback.cancel();
            } else {
                this._dschedCompletionListener.setException(ex);
            }
        }
    }
}
