/*
 * Composable lambda shared by two screens, chosen by the variant that each constructor fixes. One
 * variant draws the PicRid form and the other draws the BraraTec content for a confirm-type-label
 * state. The state and extra fields are untyped, and their meaning depends on the variant.
 */
package installer.portal.registration;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidComposables;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;
import confirmlabel.ConfirmTypeLabelUiState;
import portal.registration.ui.EldeTorPicRidContentUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLambda implements Function2 {
    // 0: pic/rid form, 1: confirm type label content
    public final int variant;
    public final Object state;
    public final Object extra;
    public final Function1 onEvent;

    public ScreenLambda(EldeTorPicRidContentUiState contentUiState, EldeTorPicRidCallbacks callbacks, Function1 onEvent, int i) {
        this.variant = 0;
        this.state = contentUiState;
        this.extra = callbacks;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any variant other than 0 takes the default branch. The casts there hold only because the
        // second constructor stored a ConfirmTypeLabelUiState and a Modifier.
        switch (i) {
            case 0:
                EldeTorPicRidComposables.PicRidForm((EldeTorPicRidContentUiState) this.state, (EldeTorPicRidCallbacks) this.extra, this.onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // For this variant, extra holds the Modifier rather than callbacks, so the
                // argument order differs from the form case.
                BraraTecScreenKt.BraraTecContent((ConfirmTypeLabelUiState) this.state, this.onEvent, (androidx.compose.ui.Modifier) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor fixes variant 1. Its last argument is not stored.
     */
    public ScreenLambda(ConfirmTypeLabelUiState braraTecUiState, Function1 onEvent, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 1;
        this.state = braraTecUiState;
        this.onEvent = onEvent;
        this.extra = modifier;
    }
}
