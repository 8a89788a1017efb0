/*
 * Captures a Modifier companion value under the name inputState and re-runs ContentMainHeader with
 * it whenever Compose calls invoke with a composer.
 */
package app.braratec;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposes the main header from the captured input state.
 */
public final class BraraTecHintLambda implements Function2 {

    public final androidx.compose.ui.Modifier.Companion inputState;

    /**
     * The changed argument is not kept, so invoke never sees what the caller computed here.
     */
    public BraraTecHintLambda(androidx.compose.ui.Modifier.Companion inputState, int changed) {
        this.inputState = inputState;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();

        // Forced flag 1 marks the input state as changed.
        BraraTecScreenKt.ContentMainHeader(inputState, composer, RecomposeScopeImplKt.updateChangedFlags(1));

        // Unit is returned because the function type has no meaningful result.
        return Unit.INSTANCE;
    }
}
