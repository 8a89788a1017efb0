/*
 * Composable lambda that draws the whole PicRid screen. It keeps the UI state, the callbacks and
 * the actions, and each call forwards them with the composer to
 * EldeTorPicRidComposables.PicRidScreen. The trailing constructor argument is not kept.
 */
package installer.portal.registration;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidComposables;
import portal.registration.ui.EldeTorPicRidUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PicRidScreenContent implements Function2 {
    public final EldeTorPicRidUiState uiState;
    public final EldeTorPicRidCallbacks callbacks;
    public final EldeTorPicRidActions actions;

    public PicRidScreenContent(EldeTorPicRidUiState uiState, EldeTorPicRidCallbacks callbacks, EldeTorPicRidActions actions, int i) {
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is always updateChangedFlags(1); the integer argument is read only to
        // cast it.
        EldeTorPicRidComposables.PicRidScreen(this.uiState, this.callbacks, this.actions, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
