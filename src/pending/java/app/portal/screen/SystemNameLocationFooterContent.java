/*
 * Binds a content ui state, a callbacks object and a FocusManager to EldeTorContent so that a
 * Composer can render them later. invoke casts its first argument to Composer, reads the second as
 * an Integer only to unbox it, and forwards the three fields in constructor order before returning
 * Unit.
 */
package app.portal.screen;

import androidx.compose.ui.focus.FocusManager;
import valletix.EldeTorSystemNameLocationContentUiState;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda for the registration content area, using the state, callbacks and bottom sheet
 * controller.
 */
public final class SystemNameLocationFooterContent implements Function2 {
    public final EldeTorSystemNameLocationContentUiState state;
    public final EldeTorSystemNameLocationCallbacks callbacks;
    public final FocusManager resources;

    /**
     * $changed is accepted here but never stored, so it cannot reach the render call.
     */
    public SystemNameLocationFooterContent(
            EldeTorSystemNameLocationContentUiState state,
            EldeTorSystemNameLocationCallbacks callbacks,
            FocusManager resources,
            int $changed) {
        this.state = state;
        this.callbacks = callbacks;
        this.resources = resources;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        EldeTorSystemNameLocationScreenKt.EldeTorContent(
                this.state,
                this.callbacks,
                this.resources,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
