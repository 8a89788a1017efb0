/*
 * Holds the full screen ui state together with a callbacks object and an actions object, and
 * renders Screen with them when a Composer invokes it. invoke casts its first argument to
 * Composer, unboxes the second Integer without using it, and returns Unit so that it fits the
 * Function2 contract.
 */
package app.portal.screen;

import valletix.EldeTorSystemNameLocationUiState;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that renders the whole screen with the state, view model callbacks and actions
 * it captured.
 */
public final class SystemNameLocationScreenContent implements Function2 {
    public final EldeTorSystemNameLocationUiState state;
    /**
     * Holds the EldeTorSystemNameLocationCallbacks value, which is passed to Screen as its second
     * argument.
     */
    public final EldeTorSystemNameLocationCallbacks viewModelState;
    /**
     * Holds the EldeTorSystemNameLocationActions value, which is passed to Screen as its third
     * argument.
     */
    public final EldeTorSystemNameLocationActions callbacks;

    public SystemNameLocationScreenContent(
            EldeTorSystemNameLocationUiState state,
            EldeTorSystemNameLocationCallbacks viewModelState,
            EldeTorSystemNameLocationActions callbacks,
            int $changed) {
        this.state = state;
        this.viewModelState = viewModelState;
        this.callbacks = callbacks;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The mask is fixed at updateChangedFlags(1), so Screen compares all three arguments
        // itself instead of relying on the caller.
        EldeTorSystemNameLocationScreenKt.Screen(
                this.state,
                this.viewModelState,
                this.callbacks,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
