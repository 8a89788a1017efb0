/*
 * Builds one coroutine context from a fresh Job, the Default dispatcher and an ExceptionHandler,
 * and returns it as the scope's context. Coroutines launched here run on the Default pool.
 * Cancelling the shared Job reaches all of them.
 */
package app.refreshable;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;


import kotlinx.coroutines.CoroutineDispatcher;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine scope that ignores uncaught exceptions; closing it cancels the scope.
 */
public final class ManagedScope implements CoroutineScope, Closeable {

    public final CoroutineContext context;

    public ManagedScope() {
        // Created with no parent, so no outer job cancels this scope.
        CompletableJob job = JobKt.Job(null);
        ExceptionHandler handler = new ExceptionHandler(CoroutineExceptionHandler.Key);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Each element has its own key, so the job, dispatcher and handler occupy separate slots
        // of the combined context.
        context = CoroutineContext.Element.DefaultImpls.plus(job, defaultDispatcher).plus(handler);
    }

    @Override
    public void close() {
        // Cancels the Job held in the context, which also cancels the children launched in this
        // scope.
        kotlinx.coroutines.JobKt.cancel(context, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
