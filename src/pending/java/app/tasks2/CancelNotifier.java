/*
 * Runnable that CancellationHandler queues on its executor; when run, it calls the owner's cancel
 * listener while holding the owner's lock, and skips a null listener.
 */
package app.tasks2;

public final class CancelNotifier implements Runnable {
    public final CancellationHandler owner;

    public CancelNotifier(CancellationHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onCanceled();
            }
        }
    }
}
