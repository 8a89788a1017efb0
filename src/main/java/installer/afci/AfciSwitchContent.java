/*
 * Adapts the restart-type radio group to a Kotlin Function2 whose first argument is the Composer.
 * Each invoke renders RestartTypeRadioGroup with the captured UI state and change callback and
 * returns Unit.
 */
package installer.afci;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsScreenComponentsKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AfciSwitchContent implements Function2 {
    public final AfciSettingsUiState state;
    public final Function1 onChange;

    public AfciSwitchContent(AfciSettingsUiState state, Function1 onChange, int flags) {
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        // As in the screen wrapper, the mask comes from updateChangedFlags(1) rather than from
        // changedArg.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AfciSettingsScreenComponentsKt.RestartTypeRadioGroup(this.state, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
