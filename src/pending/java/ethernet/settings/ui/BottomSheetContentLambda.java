/*
 * Captures an ethernet sheet state and its fragment callbacks so the composer can call this
 * two-argument lambda again later. Each call casts the first argument to Composer and draws
 * EthernetSettingsBottomSheet with the same captured values.
 */
package ethernet.settings.ui;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsFragmentCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BottomSheetContentLambda implements Function2 {
    public final SheetState.EthernetSheetState $sheetState;
    public final EthernetSettingsFragmentCallbacks $callbacks;

    /**
     * The changed value is dropped, and the sheet is always redrawn with the forced flag.
     */
    public BottomSheetContentLambda(SheetState.EthernetSheetState ethernetSheetState, EthernetSettingsFragmentCallbacks ethernetSettingsFragmentCallbacks, int changed) {
        this.$sheetState = ethernetSheetState;
        this.$callbacks = ethernetSettingsFragmentCallbacks;
    }

    /**
     * The second argument is never read, so the caller's flags have no effect on the redraw.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Redraws the bottom sheet from the captured sheet state and callbacks.
        EthernetSettingsKt.EthernetSettingsBottomSheet(this.$sheetState, this.$callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Unit is returned because the drawing call yields no value.
        return Unit.INSTANCE;
    }
}
