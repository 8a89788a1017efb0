/*
 * Holds, in final fields, the executor, repository, listener and scheduler that SyncRunnable and
 * DeviceSyncCallable read; SyncContextFactory builds it from providers.
 */
package app.sync2;

import java.util.concurrent.Executor;

public final class SyncContext {
    public final Executor executor;
    public final o4.a_2 scheduler;
    public final n4.d_2 repository;
    public final SyncListener listener;

    public SyncContext(Executor executor, n4.d_2 repository, SyncListener listener, o4.a_2 scheduler) {
        this.executor = executor;
        this.repository = repository;
        this.listener = listener;
        this.scheduler = scheduler;
    }
}
