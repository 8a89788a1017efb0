package repository;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, including null.
 */
public final class IdentityLambda implements Function1 {
    @Override
    public Object invoke(Object t) {
        return t;
    }
}
