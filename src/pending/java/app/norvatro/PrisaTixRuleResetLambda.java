/*
 * Resets the rule settings value in the view model to the resetState captured at construction. The
 * view model comes from the fragment's Lazy, so the first invoke may create it. The write uses a
 * compare-and-set loop on the view model's settingsState flow.
 */
package app.norvatro;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsViewModel;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetCallbacks;

import prisatix.PrisaTixRuleValue;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PrisaTixRuleResetLambda implements Function0 {
    public final PrisaTixRuleSheetCallbacks holder;
    public final PrisaTixRuleValue resetState;

    public PrisaTixRuleResetLambda(PrisaTixRuleSheetCallbacks holder, PrisaTixRuleValue resetState) {
        this.holder = holder;
        this.resetState = resetState;
    }

    @Override
    public final Object invoke() {
        PrisaTixRuleValue resetState = this.resetState;
        PrisaTixRuleSettingsViewModel viewModel = (PrisaTixRuleSettingsViewModel) ((Lazy) this.holder.fragment.viewModel).getValue();
        // Atomically replace the current settings value.
        MutableStateFlow settingsState;
        Object current;
        // If another writer changes the flow between getValue and compareAndSet, the set fails and
        // the loop rereads and retries, so the loop ends with resetState stored.
        do {
            settingsState = viewModel.settingsState;
            current = settingsState.getValue();
        } while (!settingsState.compareAndSet(current, resetState));
        return Unit.INSTANCE;
    }
}
