package app.braratec;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Recomposes the main header from the captured input state.
 */
public final class BraraTecHintLambda implements Function2 {

    public final androidx.compose.ui.b_2.a_2 inputState;

    public BraraTecHintLambda(androidx.compose.ui.b_2.a_2 inputState, int changed) {
        this.inputState = inputState;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) composerObject;
        ((Number) changedObject).intValue();

        // Forced flag 1 marks the input state as changed.
        BraraTecScreenKt.ContentMainHeader(inputState, composer, ComposerUtils.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
