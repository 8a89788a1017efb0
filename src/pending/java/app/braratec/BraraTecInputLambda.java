/*
 * Captures a Modifier companion value and re-runs ContentConfirmationHeader with it whenever
 * Compose invokes this object with a composer. It mirrors the main-header variant but targets the
 * confirmation header.
 */
package app.braratec;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposes the confirmation header from the captured input state.
 */
public final class BraraTecInputLambda implements Function2 {

    public final androidx.compose.ui.Modifier.Companion inputState;

    public BraraTecInputLambda(androidx.compose.ui.Modifier.Companion inputState, int changed) {
        this.inputState = inputState;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer, or a second that is not a Number, throws
        // ClassCastException before the header is drawn.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();

        // The constructor's changed value is dropped; flag 1 forces recomposition.
        BraraTecScreenKt.ContentConfirmationHeader(inputState, composer,
                RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
