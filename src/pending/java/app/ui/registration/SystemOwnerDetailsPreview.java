/*
 * Holds no state; each invocation calls the Intro composable with the given composer.
 */
package app.ui.registration;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.EldeTorSystemOwnerDetailsScreenKt;

/**
 * Restart lambda that recomposes the owner details intro.
 */
public final class SystemOwnerDetailsPreview implements Function2 {
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The caller's changed flags are ignored, and a fixed value of 1 passed through
        // updateChangedFlags is used instead.
        EldeTorSystemOwnerDetailsScreenKt.Intro(RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
