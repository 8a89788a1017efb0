/*
 * Composable lambda that draws the PicRid bottom sheet. It stores the content UI state, a hidden
 * sheet state and the actions, and each invocation hands them with the composer to
 * EldeTorPicRidComposables.PicRidBottomSheet. The final constructor argument is dropped.
 */
package installer.portal.registration;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidComposables;
import portal.registration.ui.EldeTorPicRidContentUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetContent implements Function2 {
    public final EldeTorPicRidContentUiState contentUiState;
    public final SheetState.Hidden sheetStateHidden;
    public final EldeTorPicRidActions actions;

    public SheetContent(EldeTorPicRidContentUiState contentUiState, SheetState.Hidden sheetStateHidden, EldeTorPicRidActions actions, int i) {
        this.contentUiState = contentUiState;
        this.sheetStateHidden = sheetStateHidden;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from updateChangedFlags(1) whatever integer is passed in; that integer is
        // only cast.
        int createKey = RecomposeScopeImplKt.updateChangedFlags(1);
        EldeTorPicRidComposables.PicRidBottomSheet(this.contentUiState, this.sheetStateHidden, this.actions, composer, createKey);
        return Unit.INSTANCE;
    }
}
