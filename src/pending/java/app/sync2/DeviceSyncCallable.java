/*
 * Scheduler callable whose d method walks the repository's G() results, reports each one through
 * the context listener's notifyProgress, then returns null.
 */
package app.sync2;

public final class DeviceSyncCallable implements o4.a_2.a_3 {
    public final SyncContext syncContext;

    public DeviceSyncCallable(SyncContext syncContext) {
        this.syncContext = syncContext;
    }

    @Override
    public final Object d() {
        SyncContext syncContext = this.syncContext;
        // Hand every stored context to the listener with attempt value 1.
        for (g4.t_2 device : syncContext.repository.G()) {
            syncContext.listener.notifyProgress(device, 1);
        }
        return null;
    }
}
