/*
 * Function1 that returns its argument itself as the result, null included.
 */
package repository;

import kotlin.jvm.functions.Function1;

public final class IdentityLambda<T> implements Function1<T, T> {
    @Override
    public T invoke(T t) {
        return t;
    }
}
