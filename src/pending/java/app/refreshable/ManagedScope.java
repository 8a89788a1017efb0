package app.refreshable;

import coroutines.ChipState;
import coroutines.CompletableJob;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.Jobs;

import dispatch.DispatcherProvider;

import scheduling.CoroutineDispatcherType;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine scope that ignores uncaught exceptions; closing it cancels the scope.
 */
public final class ManagedScope implements CoroutineScope, Closeable {

    public final CoroutineContext context;

    public ManagedScope() {
        CompletableJob job = Jobs.createJob();
        ChipState.Key key = ChipState.Key.INSTANCE;
        ExceptionHandler handler = new ExceptionHandler(key);
        CoroutineDispatcherType defaultDispatcher = Dispatchers.DEFAULT;
        // One fresh job, the provided dispatcher and a handler that drops uncaught exceptions;
        // close acts on this whole context.
        context = CoroutineContext.Element.DefaultImpls.plus(job, DispatcherProvider.dispatcher).plus(handler);
    }

    @Override
    public void close() {
        // Works on the shared context, so every coroutine launched in this scope is affected.
        kotlinx.coroutines.JobKt.cancel(context, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
