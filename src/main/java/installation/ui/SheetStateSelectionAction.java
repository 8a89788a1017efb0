/*
 * A no-argument action that passes the Hidden sheet state singleton to a stored one-argument
 * callback, discards whatever the callback returns and always returns Unit.
 */
package installation.ui;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Action to select the hidden SheetState */
public final class SheetStateSelectionAction implements Function0 {

    public final Function1 onSelected;

    public SheetStateSelectionAction(Function1 onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public Object invoke() {
        onSelected.invoke(SheetState.Hidden.INSTANCE);
        return Unit.INSTANCE;
    }
}
