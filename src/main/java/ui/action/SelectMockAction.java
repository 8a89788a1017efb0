/*
 * No-argument action that reports the MOCK backend to onSelect. It builds a new SMABackend.MOCK on
 * each call, whereas PROD and VER pass a shared INSTANCE.
 */
package ui.action;

import de.telnevio.apps.android.api.SMABackend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectMockAction implements Function0 {
    public final Function1 onSelect;

    public SelectMockAction(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(new SMABackend.MOCK());
        return Unit.INSTANCE;
    }
}
