/*
 * Lets Compose redraw the confirmation bottom sheet for one captured label sheet state. The
 * constructor keeps the sheet state, the second action set and a Modifier companion value. Invoke
 * forwards all three, in that order, with the supplied composer to BraraTecBottomSheet.
 */
package app.braratec;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecActions2;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposes the confirmation bottom sheet for one label sheet state.
 */
public final class SheetStateLabelLambda implements Function2 {
    /**
     * Typed as the label subtype of SheetState, so only that variant can be captured here.
     */
    public final SheetState.SheetStateLabel sheetState;
    public final BraraTecActions2 labelActions;
    public final androidx.compose.ui.Modifier.Companion inputState;

    /**
     * The trailing changed argument is accepted but never stored, so it cannot influence invoke.
     */
    public SheetStateLabelLambda(SheetState.SheetStateLabel sheetState,
                                 BraraTecActions2 labelActions,
                                 androidx.compose.ui.Modifier.Companion inputState, int changed) {
        this.sheetState = sheetState;
        this.labelActions = labelActions;
        this.inputState = inputState;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        // The composer cast must succeed before the sheet call; the flag argument is unboxed and
        // discarded.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();

        // Forced flags make the sheet redraw even if its state object is the same instance.
        BraraTecScreenKt.BraraTecBottomSheet(sheetState, labelActions, inputState, composer,
                RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
