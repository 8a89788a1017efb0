/*
 * Captures the UI state and actions so the Screen composable can be called again with the same
 * arguments when its scope recomposes.
 */
package app.ui.registration;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import alvinor.OwnerDetailsUiState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.EldeTorSystemOwnerDetailsScreenKt;

/**
 * Restart lambda that recomposes the owner details screen.
 */
public final class SystemOwnerDetailsContent implements Function2 {
    public final OwnerDetailsUiState viewModel;

    public final de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions callbacks;

    public SystemOwnerDetailsContent(OwnerDetailsUiState viewModel, de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions callbacks, int i) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The incoming changed flags are read but discarded; a fixed value of 1 passed through
        // updateChangedFlags is handed to Screen instead.
        int composition = RecomposeScopeImplKt.updateChangedFlags(1);
        // Screen receives the same captured objects on every invocation.
        EldeTorSystemOwnerDetailsScreenKt.Screen(viewModel, callbacks, composer, composition);
        return Unit.INSTANCE;
    }
}
