/*
 * Renders the active power continue button from the captured callbacks, UI state and FocusManager.
 * It skips the call when the flags and the composer both allow it.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import activepower.ActivePowerUiState;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivePowerStatusLambda implements Function2 {
    public final ActivePowerUiState uiState;
    public final FocusManager sheetController;
    public final EldeTorActivePowerCallbacks state;

    public ActivePowerStatusLambda(final ActivePowerUiState uiState, final FocusManager sheetController, final EldeTorActivePowerCallbacks state) {
        this.state = state;
        this.uiState = uiState;
        this.sheetController = sheetController;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Skip rendering when the composer reports nothing has changed.
        if ((((Number) p2).intValue() & 0x3) == 0x2 && ((Composer) p1).getSkipping()) {
            ((Composer) p1).skipToGroupEnd();
        }
        else {
            // Runs whenever the masked flags are not 2 or the composer is not skipping. For
            // example, p2 = 3 gives 3 & 3 = 3, so the button renders. The flags passed are 0, and
            // the arguments go callbacks, state, focus manager, even though the constructor takes
            // the state first.
            EldeTorActivePowerScreenKt.ContinueButton(this.state, this.uiState, this.sheetController, (Composer)p1, 0);
        }
        return Unit.INSTANCE;
    }
}
