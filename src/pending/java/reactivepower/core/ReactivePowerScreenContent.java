/*
 * Composable lambda that draws the reactive power bottom bar with a confirm action. When its flags
 * and the composer allow skipping, it skips its body. Otherwise it remembers a
 * ReactivePowerConfirmAction keyed on the focus manager, actions and UI state, and passes that
 * action to ReactivePowerBottomBar.
 */
package reactivepower.core;

import androidx.compose.runtime.Composer;

import app.ui.reactivepower.ReactivePowerBottomBarKt;

import app.reactivepower2.ReactivePowerCoreSettingsUiState;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusManager;

public final class ReactivePowerScreenContent implements Function2 {
    public final FocusManager bottomSheetController;
    public final ReactivePowerCoreSettingsActions actions;
    public final ReactivePowerCoreSettingsUiState uiState;

    public ReactivePowerScreenContent(FocusManager bsc, ReactivePowerCoreSettingsActions act, ReactivePowerCoreSettingsUiState uis) {
        this.bottomSheetController = bsc;
        this.actions = act;
        this.uiState = uis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the flags are exactly 2 and the
        // composer is skipping. For example, a flag value of 6 gives 6 & 3 = 2 and may skip, while
        // 3 gives 3 and always runs the body.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replace group holds the remembered value in its own slot group;
            // startReplaceGroup and endReplaceGroup have to stay paired on this path.
            composer.startReplaceGroup(-2094714368);

            FocusManager bsc = this.bottomSheetController;
            ReactivePowerCoreSettingsActions act = this.actions;
            ReactivePowerCoreSettingsUiState uis = this.uiState;
            // The non-short-circuit | makes every changed call run, so all three inputs are
            // compared and recorded on each pass even after one is found changed.
            boolean sh = composer.changed(bsc);
            boolean bh = sh | composer.changed(act);
            boolean ch = bh | composer.changed(uis);
            // Reuse the remembered confirm action unless one of its inputs changed
            Object newRet = composer.rememberedValue();
            // Empty means nothing has been remembered yet, as on the first composition, so a new
            // action is created in that case too.
            if (ch || newRet == Composer.Companion.getEmpty()) {
                newRet = new ReactivePowerConfirmAction(bsc, act, uis);
                composer.updateRememberedValue(newRet);
            }

            Function0 function = (Function0) newRet;
            composer.endReplaceGroup();
            // The remembered action is passed as the click handler, with null as the second
            // argument and 0 as the flags.
            ReactivePowerBottomBarKt.ReactivePowerBottomBar(function, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
