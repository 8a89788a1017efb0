/*
 * Keeps the active power method sheet data, its content lambda, a dismiss callback, a modifier and
 * the caller's flags so GridSettingCodeSearchSheet can be drawn again with them. Unlike the
 * wrappers that drop their flags, this one stores them and combines them with 1 on each invoke,
 * then forwards all four values with the Composer.
 */
package app.gridcode.sheet;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes the search sheet composable with the captured data, content, dismiss handler and
 * modifier.
 */
public final class GridCodeSheetContentLambda  implements Function2 {
    public final SheetState.SliderBlocks.ActivePowerMethodContent sheetData;
    public final Function2 content;
    public final Function1 onDismiss;
    public final Modifier modifier;

    /**
     * Stored so invoke can reuse it; for example a stored value of 6 becomes 6 | 1 = 7 before
     * updateChangedFlags derives the flags passed on.
     */
    public final int changed;

    public GridCodeSheetContentLambda(SheetState.SliderBlocks.ActivePowerMethodContent sheetData, Function2 content, Function1 onDismiss, Modifier modifier, int changed) {
        this.sheetData = sheetData;
        this.content = content;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 keeps the caller's original flags while forcing the callee to recompose.
        int x0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        GridSettingCodeSettingsScreenKt.GridSettingCodeSearchSheet(this.sheetData, this.content, this.onDismiss, modifier, composer, x0);
        return Unit.INSTANCE;
    }
}
