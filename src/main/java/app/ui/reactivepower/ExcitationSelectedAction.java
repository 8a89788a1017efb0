/*
 * Binds a power-factor excitation value to a selection callback as a no-argument function, so the
 * callback can be handed somewhere that only calls invoke() with no arguments.
 */
package app.ui.reactivepower;

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExcitationSelectedAction implements Function0 {
    public final TorriLorFactorConstantModeExcitation $excitation;
    public final Function1 $onSelected;

    public ExcitationSelectedAction(Function1 onSelected,TorriLorFactorConstantModeExcitation excitation) {
        this.$onSelected = onSelected;
        this.$excitation = excitation;
    }

    /**
     * Passes the stored excitation to the callback and always returns Unit; the callback's own
     * return value is ignored.
     */
    @Override
    public final Object invoke(){
        this.$onSelected.invoke(this.$excitation);
        return Unit.INSTANCE;
    }
}
