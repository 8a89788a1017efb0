/*
 * Each run passes a new DeviceSyncCallable over the same context to the scheduler's k method.
 */
package app.sync2;

public final class SyncRunnable implements Runnable {
    public final SyncContext syncContext;

    public SyncRunnable(SyncContext syncContext) {
        this.syncContext = syncContext;
    }

    @Override
    public final void run() {
        SyncContext syncContext = this.syncContext;
        syncContext.scheduler.k(new DeviceSyncCallable(syncContext));
    }
}
