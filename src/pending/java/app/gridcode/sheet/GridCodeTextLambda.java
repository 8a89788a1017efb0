/*
 * Keeps a sheet click listener and a modifier so that GridSettingCodeSettingsTopBar can be drawn
 * again with them when its scope recomposes. invoke takes the Composer from its first argument,
 * derives flags from the constant 1 and hands the listener, modifier and Composer to the top bar,
 * returning Unit.
 */
package app.gridcode.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSheetClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes the top bar composable with the captured listener and modifier.
 */
public final class GridCodeTextLambda  implements Function2 {
    public final GridSettingCodeSheetClickListener gridCode;
    public final Modifier modifier;


    public GridCodeTextLambda(GridSettingCodeSheetClickListener gridCode, Modifier modifier, int changed) {
        this.gridCode = gridCode;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The constructor's changed value is ignored; flag value 1 forces recomposition.
        int x0 = RecomposeScopeImplKt.updateChangedFlags(1);
        // The same listener and modifier given to the constructor are passed on each call, since
        // both fields are final.
        GridSettingCodeSettingsScreenKt.GridSettingCodeSettingsTopBar(gridCode, modifier, composer, x0);
        return Unit.INSTANCE;
    }
}
