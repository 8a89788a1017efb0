/*
 * Binds a content ui state and a callbacks object to ContentSection so that it can be emitted
 * later from a Composer. invoke casts its first argument to Composer, unboxes and ignores the
 * second, and returns Unit after the call.
 */
package app.portal.screen;

import valletix.EldeTorSystemNameLocationContentUiState;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda for the content section, bound to the captured state and callbacks.
 */
public final class SystemNameLocationHeaderContent implements Function2 {
    public final EldeTorSystemNameLocationContentUiState state;
    public final EldeTorSystemNameLocationCallbacks callbacks;

    public SystemNameLocationHeaderContent(
            EldeTorSystemNameLocationContentUiState state,
            EldeTorSystemNameLocationCallbacks callbacks,
            int $changed) {
        this.state = state;
        this.callbacks = callbacks;
    }

    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Passing updateChangedFlags(1) rather than the constructor's $changed gives the callee no
        // stability hints, so ContentSection checks state and callbacks for changes on its own.
        EldeTorSystemNameLocationScreenKt.ContentSection(
                this.state,
                this.callbacks,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
