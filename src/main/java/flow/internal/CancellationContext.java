/*
 * Coroutine context that wraps another context and also carries a Throwable. Each CoroutineContext
 * operation forwards to the wrapped context, so the cause can be read only from the field and not
 * through key lookup or fold.
 */
package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;

/**
 * Delegates to another context while carrying an exception.
 */
public final class CancellationContext implements CoroutineContext {
    public final CoroutineContext delegate;
    @JvmField
    public final Throwable cause;

    public CancellationContext(Throwable cause, CoroutineContext ctx) {
        this.delegate = ctx;
        this.cause = cause;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // The delegate's result is returned as is, so the combined context no longer carries this
        // wrapper or its cause; minusKey behaves the same way.
        return delegate.plus(context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return delegate.minusKey(key);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return delegate.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return delegate.fold(initial, operation);
    }

}
