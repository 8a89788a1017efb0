/*
 * Composable lambda that draws the PicRid content header. It holds the content UI state, the
 * callbacks and the focus manager, and on each invocation passes them with the given composer to
 * EldeTorPicRidComposables.ContentHeader. The last constructor argument is not stored.
 */
package installer.portal.registration;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidComposables;
import portal.registration.ui.EldeTorPicRidContentUiState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PicRidContent implements Function2 {
    public final EldeTorPicRidContentUiState contentUiState;
    public final EldeTorPicRidCallbacks callbacks;
    public final FocusManager bottomSheetController;

    public PicRidContent(EldeTorPicRidContentUiState contentUiState, EldeTorPicRidCallbacks callbacks, FocusManager bottomSheetController, int i) {
        this.contentUiState = contentUiState;
        this.callbacks = callbacks;
        this.bottomSheetController = bottomSheetController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask passed on comes from updateChangedFlags(1), not from the second
        // argument; that argument is only cast to Integer.
        int createKey = RecomposeScopeImplKt.updateChangedFlags(1);
        EldeTorPicRidComposables.ContentHeader(this.contentUiState, this.callbacks, this.bottomSheetController, composer, createKey);
        return Unit.INSTANCE;
    }
}
