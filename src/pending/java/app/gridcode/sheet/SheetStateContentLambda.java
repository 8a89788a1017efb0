/*
 * Holds the arguments of one GridSettingCodeSelectionItem call and, when invoked with a composer,
 * calls that composable again with the same grid code, sheet state, content callback and modifier.
 * The second argument is unboxed, but its value is ignored, so only the stored changed value feeds
 * the flags passed on.
 */
package app.gridcode.sheet;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import grid.settings.model.GridSettingCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes the selection item composable with the same arguments during recomposition.
 */
public final class SheetStateContentLambda  implements Function2 {

    /**
     * These four fields go to GridSettingCodeSelectionItem in the same order as its first four
     * parameters.
     */
    public final GridSettingCode sheetData;
    public final SheetState.SliderBlocks.ActivePowerMethodContent sheetState;
    public final Function2 content;
    public final Modifier modifier;

    /**
     * These are the changed flags from the first call, kept so that every replay starts from them
     * rather than from the incoming value.
     */
    public final int changed;

    public SheetStateContentLambda(GridSettingCode sheetData, SheetState.SliderBlocks.ActivePowerMethodContent sheetState, Function2 content, Modifier modifier, int changed) {
        this.sheetData = sheetData;
        this.sheetState = sheetState;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 keeps the original changed flags while forcing the callee to recompose.
        int x0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GridSettingCodeSettingsScreenKt.GridSettingCodeSelectionItem(this.sheetData, this.sheetState, this.content, this.modifier, composer, x0);
        return Unit.INSTANCE;
    }
}
