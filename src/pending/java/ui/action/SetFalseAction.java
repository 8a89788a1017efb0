package ui.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.slots.V_2;

/**
 * Sets the held state to false when invoked.
 */
public final class SetFalseAction implements Function0 {
    public final V_2 state;

    public SetFalseAction(V_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
