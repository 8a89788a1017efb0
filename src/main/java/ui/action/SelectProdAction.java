/*
 * No-argument action that passes the shared SMABackend.PROD instance to onSelect on every call and
 * returns Unit.
 */
package ui.action;

import de.telnevio.apps.android.api.SMABackend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectProdAction implements Function0 {
    public final Function1 onSelect;

    public SelectProdAction(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(SMABackend.PROD.INSTANCE);
        return Unit.INSTANCE;
    }
}
