/*
 * Each invoke call returns a fresh instance, and the factory keeps no reference to it.
 */
package app.universe.factory;

import app.state3.StateStoreImpl;

import kotlin.jvm.functions.Function0;

// Creates a StateStoreImpl.
public final class StateStoreFactory implements Function0 {
    @Override
    public Object invoke() {
        return new StateStoreImpl();
    }
}
