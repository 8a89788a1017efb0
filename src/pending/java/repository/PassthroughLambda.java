/*
 * Function1 that returns its argument unchanged; the captured input plays no part in the result.
 */
package repository;

import de.telnevio.apps.android.universe.repository.common.factory.ParameterizedRepositoryStateFactory;

import kotlin.jvm.functions.Function1;

public final class PassthroughLambda implements Function1 {
    public final ParameterizedRepositoryStateFactory factory;
    public final Object input;

    public PassthroughLambda(ParameterizedRepositoryStateFactory factory, Object input) {
        this.factory = factory;
        this.input = input;
    }

    @Override
    public Object invoke(Object data) {
        // Reading factory.provider throws NullPointerException when factory is null, before data
        // is returned.
        ServiceFactoryFunction localSource = this.factory.provider;
        return data;
    }
}
