/*
 * A zero-argument Kotlin function that returns a new NetworkErrorMapper each time it is invoked.
 */
package app.universe.factory;

import kotlin.jvm.functions.Function0;
import app.network.error.NetworkErrorMapper;

public final class ModelFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new NetworkErrorMapper();
    }
}
