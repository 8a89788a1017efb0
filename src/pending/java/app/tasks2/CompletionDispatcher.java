/*
 * Forwards every completed task, whether it succeeded, failed or was canceled, to a
 * CompletionCallback by queuing a CompleteNotifier on the executor; the callback later runs under
 * this object's lock.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class CompletionDispatcher implements CompletionListener {
    public final CompletionCallback listener;
    public final Executor executor;
    public final Object lock = new Object();

    public CompletionDispatcher(Executor executor, CompletionCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        // Acquires and releases the lock before dispatching.
        synchronized (this.lock) {
        }
        this.executor.execute(new CompleteNotifier(this, task));
    }
}
