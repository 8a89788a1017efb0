package ui.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.slots.V_2;

/**
 * Sets the held state to true when invoked.
 */
public final class SetTrueAction implements Function0 {
    public final V_2 state;

    public SetTrueAction(V_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
