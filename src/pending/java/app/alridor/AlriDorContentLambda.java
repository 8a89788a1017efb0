/*
 * Composable callback that renders the grid setting phase Screen from a state, an action handler
 * and an event handler, all captured once at construction.
 */
package app.alridor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import state.AlriDorState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsEventHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsScreenKt;

public final class AlriDorContentLambda implements Function2 {
    public final AlriDorState phaseState;
    public final GridSettingPhaseActionHandler callbacks;
    public final GridSettingPhaseSettingsEventHandler viewModel;

    /**
     * The event handler is stored in the field named viewModel and the action handler in
     * callbacks; Screen receives them in the order state, callbacks, viewModel.
     */
    public AlriDorContentLambda(AlriDorState gridSettingPhaseState, GridSettingPhaseActionHandler gridSettingPhaseSettingsActions, GridSettingPhaseSettingsEventHandler gridSettingPhaseSettingsEventHandler, int i) {
        this.phaseState = gridSettingPhaseState;
        this.callbacks = gridSettingPhaseSettingsActions;
        this.viewModel = gridSettingPhaseSettingsEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to Composer and ignores the second, passing flags from
        // updateChangedFlags(1) rather than the caller's value.
        GridSettingPhaseSettingsScreenKt.Screen(this.phaseState, this.callbacks, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
