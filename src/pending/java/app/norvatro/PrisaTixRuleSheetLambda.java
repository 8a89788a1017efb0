/*
 * Wraps a PrisaTixRuleBottomSheet call as a composable function of a composer and flags. The
 * constructor captures an empty modifier, a sheet state kind and an event handler, and invoke
 * hands all three to the bottom sheet with the cast composer. Because the fields are final, the
 * sheet kind an instance draws is fixed at construction, so showing another kind needs a new
 * instance.
 */
package app.norvatro;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Draws PrisaTixRuleBottomSheet with the captured modifier, sheet state kind and event
 * handler.
 */
public final class PrisaTixRuleSheetLambda implements Function2 {
    public final androidx.compose.ui.Modifier.Companion modifier;
    /**
     * Holds the nested SheetStateKind value rather than a SheetState, and it goes second to the
     * bottom sheet.
     */
    public final SheetState.SheetStateKind sheetState;
    /**
     * The event handler goes to the bottom sheet as its third argument.
     */
    public final PrisaTixRuleSettingsEventHandler settingsInput;

    public PrisaTixRuleSheetLambda(androidx.compose.ui.Modifier.Companion modifier, SheetState.SheetStateKind sheetState, PrisaTixRuleSettingsEventHandler settingsInput, int changed) {
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.settingsInput = settingsInput;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException here.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // The flags always come from the constant 1.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        SheetState.SheetStateKind sheetStateKind = this.sheetState;
        PrisaTixRuleSettingsEventHandler prisaTixRuleSettingsEventHandler = this.settingsInput;
        // Argument order is modifier, sheet kind, handler, composer, flags.
        PrisaTixRuleSettingsScreenKt.PrisaTixRuleBottomSheet(this.modifier, sheetStateKind, prisaTixRuleSettingsEventHandler, composer2, n);
        return Unit.INSTANCE;
    }
}
