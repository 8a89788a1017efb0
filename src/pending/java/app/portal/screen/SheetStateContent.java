/*
 * Keeps a bottom sheet state and an actions object so that a later composition can render
 * LocationBottomSheet with them. invoke takes the Composer first and a boxed Integer mask second,
 * passes the two captured fields on, and returns Unit.
 */
package app.portal.screen;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that renders the location bottom sheet for the given sheet state.
 */
public final class SheetStateContent implements Function2 {
    public final SheetState.BottomSheetState sheetState;
    public final EldeTorSystemNameLocationActions callbacks;

    /**
     * The $changed argument is dropped, and only the two references are kept for the life of the
     * lambda.
     */
    public SheetStateContent(
            SheetState.BottomSheetState bottomSheetState,
            EldeTorSystemNameLocationActions actions,
            int $changed) {
        this.sheetState = bottomSheetState;
        this.callbacks = actions;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed mask of 1 is passed, so the argument bits stay at zero and LocationBottomSheet
        // compares sheetState and callbacks itself.
        EldeTorSystemNameLocationScreenKt.LocationBottomSheet(
                this.sheetState,
                this.callbacks,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
