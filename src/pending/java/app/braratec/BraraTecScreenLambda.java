/*
 * Re-enters the full BraraTecScreen from a restart scope. The constructor stores the screen state
 * and the two action objects. Each invoke passes those same three references, in that order, plus
 * the supplied composer into the screen function. The fields are final and never replaced, so a
 * later state has to arrive through a new instance rather than by changing this one.
 */
package app.braratec;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecActions2;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;

import uistate.ConfirmTypeLabelUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposes the whole confirm type label screen with the captured state and both action sets.
 */
public final class BraraTecScreenLambda implements Function2 {

    public final ConfirmTypeLabelUiState labelState;
    public final BraraTecActions labelActions;
    public final BraraTecActions2 confirmActions;

    /**
     * The changed argument is accepted but not stored; invoke always passes forced flags instead.
     */
    public BraraTecScreenLambda(ConfirmTypeLabelUiState labelState,
                                        BraraTecActions labelActions,
                                        BraraTecActions2 confirmActions, int changed) {
        this.labelState = labelState;
        this.labelActions = labelActions;
        this.confirmActions = confirmActions;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        // The boxed incoming flags are unboxed only to satisfy the cast, and their value does not
        // reach the screen call.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();

        BraraTecScreenKt.BraraTecScreen(labelState, labelActions, confirmActions, composer,
                RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
