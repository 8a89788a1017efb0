/*
 * Binds one EnrichedReactivePowerMode to a selection callback as a no-argument function; each
 * invoke() passes that same mode.
 */
package app.ui.reactivepower;

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReactivePowerModeSelected implements Function0 {
    public final EnrichedReactivePowerMode $mode;
    public final Function1<Object, Unit> $onSelected;

    public ReactivePowerModeSelected(Function1 onSelected,EnrichedReactivePowerMode mode) {
        this.$onSelected = onSelected;
        this.$mode = mode;
    }

    /**
     * Forwards the stored mode to the callback and returns Unit, ignoring what the callback
     * returns.
     */
    @Override
    public final Object invoke(){
        this.$onSelected.invoke(this.$mode);
        return Unit.INSTANCE;
    }
}
