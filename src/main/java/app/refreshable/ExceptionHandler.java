/*
 * Coroutine context element that swallows uncaught coroutine exceptions, registered under
 * whichever key it is constructed with.
 */
package app.refreshable;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * The key decides which context slot the handler fills; ManagedScope passes
     * CoroutineExceptionHandler.Key.
     */
    public ExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    // Uncaught exceptions are ignored.
    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
    }
}
