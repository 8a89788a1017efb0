/*
 * Compose restart lambda for the bottom sheet: when the runtime recomposes this scope it calls
 * invoke with a Composer and an int, and the held sheet state and listener are passed again to
 * UniverseBrareDexBottomSheet. Both values are fixed at construction, and the constructor's
 * changed argument is not kept.
 */
package app.connection;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexFragmentCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for the connection overview bottom sheet, capturing sheet state and listener.
 */
public final class BrareDexOverlayComposable implements Function2{
    public final UniverseBrareDexFragmentCallbacks listener;
    public final SheetState.UniverseBrareDex sheetState;

    public BrareDexOverlayComposable(SheetState.UniverseBrareDex universeBrareDex, UniverseBrareDexFragmentCallbacks universeBrareDexFragmentCallbacks, int changed) {
        this.sheetState = universeBrareDex;
        this.listener = universeBrareDexFragmentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // These casts throw ClassCastException unless the runtime passes a Composer and an
        // Integer; the Integer is unboxed and then ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags rebuilt from 1, so the caller's changed value never reaches the sheet call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SheetState.UniverseBrareDex universeBrareDex = this.sheetState;
        UniverseBrareDexFragmentCallbacks universeBrareDexFragmentCallbacks = this.listener;
        // Arguments go in the sheet call's order: sheet state, listener, composer, then the
        // rebuilt flags.
        UniverseBrareDexScreenKt.UniverseBrareDexBottomSheet(universeBrareDex, universeBrareDexFragmentCallbacks, composer, updateChangedFlags);
        // Unit is returned only to satisfy Function2.
        return Unit.INSTANCE;
    }
}
