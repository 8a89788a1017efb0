/*
 * Callback that sets the shared Compose boolean state to false when invoked and returns Unit to
 * satisfy the no-argument function type.
 */
package app.jalrozo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;


public final class DisableFlagAction implements Function0 {
    public final MutableState flag;

    public DisableFlagAction(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // The primitive false is autoboxed, so the stored value is Boolean.FALSE.
        flag.setValue(false);
        return Unit.INSTANCE;
    }
}
