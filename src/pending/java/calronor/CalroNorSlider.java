/*
 * A Compose lambda object that draws CalroNorReserveSlider with a captured initial value, step
 * size and change callback. invoke casts its first argument to Composer, passes the three values
 * on unchanged and returns Unit.
 */
package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalroNorSlider implements Function2 {
    /**
     * Boxed Double, so this value may be null, and it is forwarded to the slider as it is.
     */
    public final Double initialValue;
    public final double step;
    /**
     * The untyped Function1 is passed straight to the slider and is never called here.
     */
    public final Function1 onChange;

    public CalroNorSlider(Double initialValue, double step, Function1 onChange, int i) {
        this.initialValue = initialValue;
        this.step = step;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        Double initialValue = this.initialValue;
        double step = this.step;
        // A flag value computed by updateChangedFlags(1) is forwarded in place of the caller's
        // mask.
        CalroNorReserveScreenKt.CalroNorReserveSlider(initialValue, step, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
