/*
 * Caches the first value a wrapped DelegateProvider returns, so later get calls hand back that
 * same object. get uses double-checked locking on the volatile fields and drops the delegate once
 * a value is stored.
 */
package app.di.scoped;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    /**
     * Sentinel meaning no value yet. It is compared by identity, so even a null result counts as
     * stored.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile DelegateProvider delegate;
    public volatile Object instance;

    public static Provider provider(DelegateProvider delegate) {
        if ((Object) delegate instanceof DoubleCheck) {
            return delegate;
        }
        DoubleCheck doubleCheck = new DoubleCheck<>();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.delegate = delegate;
        return doubleCheck;
        }

    @Override
    public final T get() {
            Object result = instance;
        if (result == UNINITIALIZED) {
                synchronized (this) {
                        result = instance;
                if (result == UNINITIALIZED) {
                        // A recursive call through delegate.get can store a value first under the
                        // reentrant lock. If this outer result differs from it, the check below
                        // throws.
                        result = delegate.get();
                        final Object currentInstance = instance;
                if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                        "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                }
                        instance = result;
                        delegate = null;
            }
        }
        }
            return (T) result;
    }
}
