/*
 * Keeps a grid code type, a modifier and the caller's flags so that GridSettingCodeTypeSurface can
 * be drawn again for that type when its scope recomposes. invoke casts its first argument to a
 * Composer, derives flags from the stored value combined with 1 and passes type, modifier and
 * Composer on.
 */
package app.gridcode.sheet;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.entity.UiGridSettingCodeType;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes the type surface composable for the captured grid code type.
 */
public final class GridCodeTypeLambda  implements Function2 {

    public final UiGridSettingCodeType gridCodeType;
    public final Modifier modifier;
    /**
     * Kept so invoke can reuse it; a stored value of 0 becomes 0 | 1 = 1, and 4 becomes 5, so the
     * low bit is always set.
     */
    public final int changed;


    public GridCodeTypeLambda(UiGridSettingCodeType gridCodeType, Modifier modifier, int changed) {
        this.gridCodeType = gridCodeType;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 keeps the stored flags while forcing the callee to recompose.
        int x0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GridSettingCodeSettingsScreenKt.GridSettingCodeTypeSurface(this.gridCodeType,
                this.modifier, composer, x0);
        return Unit.INSTANCE;
    }
}
