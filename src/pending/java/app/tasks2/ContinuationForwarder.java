/*
 * Connects a finished task to a TaskCompletionSource: on completion it queues a DispatchTask on
 * the executor carrying itself and the task, and its success, failure and cancel callbacks pass
 * the outcome into the source as a result, an exception or a cancellation.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class ContinuationForwarder<TResult, TContinuationResult> implements ResultSuccessListener<TContinuationResult>, ResultFailureListener, CancelListener, CompletionListener {
    public final Executor executor;
    /**
     * Handed to DispatchTask through this forwarder, because no method in this class calls it
     * directly.
     */
    public final ContinuationFunction continuation;
    public final TaskCompletionSource taskSource;

    public ContinuationForwarder(Executor executor, ContinuationFunction continuation, TaskCompletionSource taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    // Runs the continuation for the finished task on the executor.
    @Override
    public final void onComplete(Task task) {
        this.executor.execute(new DispatchTask(this, task));
    }

    @Override
    public final void onFailure(Exception e) {
        this.taskSource.setException(e);
    }

    @Override
    public final void onCanceled() {
        this.taskSource.setCanceled();
    }

    @Override
    public final void onSuccess(TContinuationResult tContinuationResult) {
        this.taskSource.setResult(tContinuationResult);
    }
}
