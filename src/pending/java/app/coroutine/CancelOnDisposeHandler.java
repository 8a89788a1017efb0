/*
 * TimeoutWatcher whose cancellation callback cancels the job it was constructed with; that job
 * reference never changes.
 */
package app.coroutine;

import app.timeout.TimeoutWatcher;

public final class CancelOnDisposeHandler extends TimeoutWatcher {
    public final CancellableJob job;

    public CancelOnDisposeHandler(CancellableJob job) {
        this.job = job;
    }

    @Override
    public final void onCancel() {
        this.job.cancel();
    }
}
