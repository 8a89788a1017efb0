/*
 * Keeps the ethernet settings UI state, its actions and its fragment callbacks so the composer can
 * redraw the settings screen by calling this lambda again. Each invoke casts the first argument to
 * Composer and passes the three captured values, in that order, to EthernetSettingsScreen.
 */
package ethernet.settings.ui;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsFragmentCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EthernetSettingsContentLambda implements Function2 {
    public final EthernetSettingsUiState $viewModel;
    public final EthernetSettingsActions $ethernetSettings;
    /**
     * Fragment callbacks, separate from the actions field and passed as the screen's third
     * argument.
     */
    public final EthernetSettingsFragmentCallbacks $ethernetSettings$1;

    /**
     * The changed argument is ignored; invoke always passes updateChangedFlags(1) instead.
     */
    public EthernetSettingsContentLambda(EthernetSettingsUiState ethernetSettingsUiState, EthernetSettingsActions ethernetSettingsActions, EthernetSettingsFragmentCallbacks ethernetSettingsFragmentCallbacks, int changed) {
        this.$viewModel = ethernetSettingsUiState;
        this.$ethernetSettings = ethernetSettingsActions;
        this.$ethernetSettings$1 = ethernetSettingsFragmentCallbacks;
    }

    /**
     * The second argument is not read, so flags from the caller never reach the screen.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // A forced flag of 1 makes the screen recompose with the captured state, actions and
        // callbacks.
        EthernetSettingsKt.EthernetSettingsScreen(this.$viewModel, this.$ethernetSettings, this.$ethernetSettings$1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Unit is returned because the screen call yields nothing to pass back.
        return Unit.INSTANCE;
    }
}
