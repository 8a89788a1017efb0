/*
 * Callback that writes Boolean.TRUE into a shared Compose state when invoked, giving the same
 * result as passing an autoboxed true.
 */
package app.jalrozo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;


public final class EnableFlagSetter implements Function0 {
    public final MutableState flag;

    public EnableFlagSetter(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // Returning Unit.INSTANCE satisfies the Function0 contract.
        flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
