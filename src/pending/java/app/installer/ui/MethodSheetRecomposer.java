/*
 * Stores the arguments of one bottomSheet call and replays that call when invoked with a composer.
 * invoke ignores the incoming changed value, builds a forced changed value, and passes the stored
 * state, callbacks and modifier to ActivePowerMethodSettingsScreenKt.bottomSheet.
 */
package app.installer.ui;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose callback for bottomSheet while the sheet is visible; the flags argument is dropped.
 */
public final class MethodSheetRecomposer
    implements Function2 {

    public final SheetState.Visible state;
    public final ActivePowerMethodSettingsCallbacks method;
    /**
     * A Modifier.Companion is the empty modifier, so bottomSheet gets no custom modifier chain.
     */
    public final androidx.compose.ui.Modifier.Companion onClick;

    public MethodSheetRecomposer(SheetState.Visible state, ActivePowerMethodSettingsCallbacks method, androidx.compose.ui.Modifier.Companion onClick, int flags) {
        this.state = state;
        this.method = method;
        this.onClick = onClick;
    }

    /**
     * The second argument is unboxed but its value is dropped, so the caller's changed bits have
     * no effect on the call.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the forced bit is passed. The stored Visible state is reused as-is on every
        // restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ActivePowerMethodSettingsCallbacks method = this.method;
        androidx.compose.ui.Modifier.Companion onClick = this.onClick;
        // The argument order of state, callbacks, modifier, composer and flags must stay in step
        // with bottomSheet's parameters.
        ActivePowerMethodSettingsScreenKt.bottomSheet(state, method, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
