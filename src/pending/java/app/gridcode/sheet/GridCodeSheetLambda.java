/*
 * Callback that, when invoked with a Composer, draws the grid setting code bottom sheet from the
 * sheet state, click listener and Modifier.Companion captured at construction. Unlike the bar
 * callbacks, it never skips: the incoming flags are unboxed and then ignored, and the flags it
 * passes on come from RecomposeScopeImplKt.updateChangedFlags applied to a fixed value.
 */
package app.gridcode.sheet;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeClickListener;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GridCodeSheetLambda  implements Function2 {
    /**
     * The sheet state handed to the bottom sheet on each call.
     */
    public final SheetState.SliderBlocks sheetState;
    /**
     * Listener that receives the sheet's clicks.
     */
    public final GridSettingCodeClickListener gridCodeCallbacks;
    /**
     * Passed in the modifier position of GridSettingCodeSettingsBottomSheet.
     */
    public final Modifier.Companion onDismiss;


    public GridCodeSheetLambda(SheetState.SliderBlocks sheetState, GridSettingCodeClickListener gridCodeCallbacks, Modifier.Companion onDismiss, int changed) {
        this.sheetState = sheetState;
        this.gridCodeCallbacks = gridCodeCallbacks;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The sheet's flags come from a fixed input rather than from the caller's flags.
        int x0 = RecomposeScopeImplKt.updateChangedFlags(1);
        GridSettingCodeClickListener gridSettingCodeClickListener =
                this.gridCodeCallbacks;
        Modifier.Companion modifierCompanion = this.onDismiss;
        // Arguments go in this order: sheet state, listener, modifier, composer, flags.
        GridSettingCodeSettingsScreenKt.GridSettingCodeSettingsBottomSheet(this.sheetState,
                gridSettingCodeClickListener, modifierCompanion, composer, x0);
        return Unit.INSTANCE;
    }
}
