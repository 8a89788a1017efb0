/*
 * Keeps the valid portal data, the detail actions and a focus manager from construction, and on
 * each invoke hands them with the supplied composer to DataContent, so that content can run again.
 * The three fields are final, so every invoke passes the same three objects.
 */
package app.ui.registration;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import alvinor.PortalContentState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.focus.FocusManager;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.EldeTorSystemOwnerDetailsScreenKt;

/**
 * Restart lambda that recomposes the owner details data content.
 */
public final class EldeTorSystemOwnerDetailsContentWrapper implements Function2 {

    public final PortalContentState.ValidData model;
    public final de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions callbacks;
    /**
     * Typed as a FocusManager; it reaches DataContent as the third argument.
     */
    public final FocusManager scrollState;

    /**
     * The trailing int argument is not stored.
     */
    public EldeTorSystemOwnerDetailsContentWrapper(PortalContentState.ValidData model, de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions callbacks, FocusManager scrollState, int i) {
        this.model = model;
        this.callbacks = callbacks;
        this.scrollState = scrollState;
    }

    /**
     * Function2 is used raw here, so both arguments arrive as Object and are cast below.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // A non-Composer first argument throws ClassCastException, and a non-Number second
        // argument fails its cast on the next line.
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The incoming changed value is discarded; DataContent always receives
        // updateChangedFlags(1).
        int composition = RecomposeScopeImplKt.updateChangedFlags(1);
        de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions callbacks = this.callbacks;
        FocusManager scrollState = this.scrollState;
        // Captured values are passed unchanged in the order model, callbacks, scrollState.
        EldeTorSystemOwnerDetailsScreenKt.DataContent(model, callbacks, scrollState, composer, composition);
        // The Unit result carries no data.
        return Unit.INSTANCE;
    }
}
