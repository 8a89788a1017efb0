/*
 * No-argument action that writes false into the captured Compose MutableState, which recomposes
 * every reader of that state.
 */
package ui.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SetFalseAction implements Function0 {
    public final MutableState state;

    public SetFalseAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
