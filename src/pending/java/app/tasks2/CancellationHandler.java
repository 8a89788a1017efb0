/*
 * Completion listener that acts only on canceled tasks: it checks under its lock that a cancel
 * listener exists, then hands a CancelNotifier to the executor so the callback runs there.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class CancellationHandler implements CompletionListener {
    public final CancelListener listener;
    public final Executor executor;
    public final Object lock = new Object();

    public CancellationHandler(Executor executor, CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Only canceled tasks are forwarded to the listener.
    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // Queued after the lock is released; CancelNotifier checks the listener again under
            // the same lock before calling it.
            this.executor.execute(new CancelNotifier(this));
        }
    }
}
