/*
 * One factory class whose result is chosen by a constructor argument.
 */
package app.universe.factory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rapidshutdownstate.StateStoreImpl;

public final class IndexedFactory implements Function0 {
    /**
     * Selector fixed at construction; only 0 maps to a real object.
     */
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields a new StateStoreImpl; any other value, such as 1 or -1, yields
        // Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                return new StateStoreImpl();
            default:
                return Unit.INSTANCE;
        }
    }
}
