/*
 * A composition callback that, when invoked with a composer, draws the bottom sheet for the given
 * sheet details and retry actions. Both values are captured at construction and passed straight
 * through on every invocation.
 */
package app.welbedex;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexRetryActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetStateLambda implements Function2 {
    public final SheetState.SheetStateDetails sheetState;
    public final WelbeDexRetryActions settingsState;

    public SheetStateLambda(SheetState.SheetStateDetails sheetState, WelbeDexRetryActions settingsState, int i1) {
        this.sheetState = sheetState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The changed mask is always built from the constant 1, so the bottom sheet is told to
        // recompose whatever mask the caller passes in the second argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        WelbeDexRetryActions settingsState = this.settingsState;
        WelbeDexSettingsScreenKt.WelbeDexBottomSheet(this.sheetState, settingsState, composer, changed);
        return Unit.INSTANCE;
    }
}
