/*
 * Keeps a device entry, its click handler and a modifier so that GridSettingCodeDeviceItem can be
 * drawn again with the same values when its scope recomposes. invoke expects a Composer and an
 * int, derives fresh flags and forwards the captured values in the order they were given to the
 * constructor.
 */
package app.gridcode.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.events.ConfigurationDependencies;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes the device item composable with the captured device, click handler and modifier.
 */
public final class GridCodeDetailLambda  implements Function2 {
    public final ConfigurationDependencies gridCode;
    public final Function0 onClick;
    public final Modifier modifier;


    public GridCodeDetailLambda(ConfigurationDependencies gridCode, Function0 onClick, Modifier modifier, int changed) {
        this.gridCode = gridCode;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, otherwise the cast throws ClassCastException
        // before the device item is drawn.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The constructor's changed flags are dropped, so recomposition always starts from flag
        // value 1.
        int x0 = RecomposeScopeImplKt.updateChangedFlags(1);
        GridSettingCodeSettingsScreenKt.GridSettingCodeDeviceItem(this.gridCode, this.onClick, this.modifier, composer, x0);
        return Unit.INSTANCE;
    }
}
