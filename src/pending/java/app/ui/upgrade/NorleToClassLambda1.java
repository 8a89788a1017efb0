/*
 * Restart callback that reruns NorleToClassScreenKt.Screen with the captured UI state and both
 * action objects when Compose recomposes that scope. viewModel holds the NorleToClassUiState,
 * onSelect holds the NorleToClassActions and onDismiss holds the NorleToClassRetryActions.
 */
package app.ui.upgrade;

import app.norleto.NorleToClassUiState;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassRetryActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NorleToClassLambda1 implements Function2 {
    public final NorleToClassRetryActions onDismiss;
    public final NorleToClassActions onSelect;
    public final NorleToClassUiState viewModel;

    /**
     * The trailing changed value is discarded; only the three references are kept for later
     * reruns.
     */
    public NorleToClassLambda1(NorleToClassUiState norleToClassUiState, NorleToClassActions norleToClassActions, NorleToClassRetryActions norleToClassRetryActions, int changed) {
        this.viewModel = norleToClassUiState;
        this.onSelect = norleToClassActions;
        this.onDismiss = norleToClassRetryActions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from updateChangedFlags(1) on every rerun, not from changedArg, which is only
        // checked to be an Integer.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NorleToClassUiState norleToClassUiState = this.viewModel;
        NorleToClassActions norleToClassActions = this.onSelect;
        NorleToClassRetryActions norleToClassRetryActions = this.onDismiss;
        // Arguments are passed in constructor order: state, then actions, then retry actions.
        NorleToClassScreenKt.Screen(norleToClassUiState, norleToClassActions, norleToClassRetryActions, composer, $changed);
        return Unit.INSTANCE;
    }
}
