/*
 * Runnable queued by CompletionDispatcher that passes the finished task to the dispatcher's
 * callback while holding the dispatcher's lock, so deliveries through one dispatcher never
 * overlap.
 */
package app.tasks2;

public final class CompleteNotifier implements Runnable {
    public final CompletionDispatcher owner;
    public final Task result;

    public CompleteNotifier(CompletionDispatcher owner, Task result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            this.owner.listener.onComplete(this.result);
        }
    }
}
