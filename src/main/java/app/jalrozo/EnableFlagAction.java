/*
 * Callback that sets the shared Compose boolean state to true when invoked and returns Unit to
 * satisfy the no-argument function type.
 */
package app.jalrozo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;


public final class EnableFlagAction implements Function0 {
    public final MutableState flag;

    public EnableFlagAction(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // The primitive true is autoboxed, so the stored value is Boolean.TRUE.
        flag.setValue(true);
        return Unit.INSTANCE;
    }
}
