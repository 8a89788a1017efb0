/*
 * Renders the method-selection part of the active power screen. invoke hands the captured content
 * state, callbacks, FocusManager and modifier to EldeTorActivePowerScreenKt.MethodSelection,
 * together with the Composer from its first argument. The constructor takes the callbacks before
 * the FocusManager, and it stores them under the field names state and sheetController.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import activepower.ActivePowerContentUiState;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivePowerBottomSheetLambda implements Function2 {
    public final ActivePowerContentUiState content;
    public final FocusManager sheetController;
    /**
     * Declared as Modifier.Companion rather than Modifier, so only the companion modifier instance
     * can be stored here, not a chained modifier.
     */
    public final Modifier.Companion modifier;
    public final EldeTorActivePowerCallbacks state;

    public ActivePowerBottomSheetLambda(final ActivePowerContentUiState content, final EldeTorActivePowerCallbacks state, final FocusManager sheetController, final Modifier.Companion modifier, final int changed) {
        this.state = state;
        this.content = content;
        this.sheetController = sheetController;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer)p2).intValue();
        // Arguments go in content, callbacks, focus manager, modifier order. The flags are always
        // updateChangedFlags(1).
        EldeTorActivePowerScreenKt.MethodSelection(this.content, this.state, this.sheetController, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
