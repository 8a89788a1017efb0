/*
 * Returns a new ValueImpl each time this Function0 is invoked.
 */
package app.universe.factory;

import kotlin.jvm.functions.Function0;
import value.ValueImpl;

public final class ValueFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ValueImpl();
    }
}
