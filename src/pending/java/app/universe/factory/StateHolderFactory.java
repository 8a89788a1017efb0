/*
 * Each invoke returns a new StateHolder, and this factory keeps no reference to it.
 */
package app.universe.factory;

import holder.StateHolder;

import kotlin.jvm.functions.Function0;

// Creates a StateHolder.
public final class StateHolderFactory implements Function0 {
    @Override
    public Object invoke() {
        return new StateHolder();
    }
}
