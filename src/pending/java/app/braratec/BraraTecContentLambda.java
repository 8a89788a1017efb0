/*
 * Composable content that shows the confirm button, with a click action built from the stored
 * actions and UI state. The ContinueClickAction is kept in the composer's remembered slot and is
 * created anew only when either input instance changed or the slot still holds the empty marker,
 * as on first composition.
 */
package app.braratec;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.ContinueClickAction;

import uistate.ConfirmTypeLabelUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BraraTecContentLambda implements Function2 {

    public final BraraTecActions labelActions;
    public final ConfirmTypeLabelUiState labelState;

    public BraraTecContentLambda(BraraTecActions labelActions,
                                         ConfirmTypeLabelUiState labelState) {
        this.labelActions = labelActions;
        this.labelState = labelState;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Skip path: when the low two bits of the changed flags equal 2 and the composer allows
        // skipping, the whole group is skipped; for example, a flags value of 6 gives 6 & 3 = 2.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This replace group has to be closed by endReplaceGroup before the button is emitted,
            // so that the group structure stays balanced.
            composer.startReplaceGroup(702115090);
            BraraTecActions labelActions = this.labelActions;
            boolean actionsChanged = composer.changedInstance(labelActions);
            ConfirmTypeLabelUiState labelState = this.labelState;
            // A non-short-circuit OR is used so that changedInstance runs for both inputs on every
            // pass and the composer records each of them.
            boolean changed = actionsChanged | composer.changedInstance(labelState);
            // The click action is remembered until the actions or the state change
            Object remembered = composer.rememberedValue();
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ContinueClickAction(labelActions, labelState);
                composer.updateRememberedValue(remembered);
            }
            Function0 onContinue = (Function0) remembered;
            composer.endReplaceGroup();
            // The button is given no modifier and zero as its changed flags.
            BraraTecScreenKt.ConfirmButton(onContinue, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
