/*
 * Returns a new RouteImpl each time this Function0 is invoked.
 */
package app.universe.factory;

import kotlin.jvm.functions.Function0;
import route.RouteImpl;

public final class RouteFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new RouteImpl();
    }
}
