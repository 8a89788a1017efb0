/*
 * Binds one AfciRestartType to a selection callback as a no-argument Kotlin function, so a click
 * handler can report that type later.
 */
package installer.afci;

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RestartTypeAction implements Function0 {
    public final Function1 onSelected;
    public final AfciRestartType restartType;

    public RestartTypeAction(Function1 onSelected, AfciRestartType restartType) {
        this.onSelected = onSelected;
        this.restartType = restartType;
    }

    @Override
    public final Object invoke() {
        // The callback gets the type fixed at construction; whatever it returns is dropped and
        // Unit is returned instead.
        this.onSelected.invoke(this.restartType);
        return Unit.INSTANCE;
    }
}
