/*
 * Compose content lambda that renders the intro screen from a UI state, intro callbacks and sheet
 * callbacks captured at construction.
 */
package portal.registration.lambdas;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroSheetCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import portal.registration.intro.PortalRegistrationIntroUiState;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IntroScreenLambda implements Function2 {
    public final PortalRegistrationIntroUiState callbacks;
    public final EldeTorIntroCallbacks state;
    public final EldeTorIntroSheetCallbacks onNext;

    /**
     * Names do not match types: callbacks holds the UI state, state holds the intro callbacks and
     * onNext the sheet callbacks; errorRetry is not stored.
     */
    public IntroScreenLambda(
            PortalRegistrationIntroUiState callbacks,
            EldeTorIntroCallbacks state,
            EldeTorIntroSheetCallbacks onNext,
            int errorRetry
    ) {
        this.callbacks = callbacks;
        this.state = state;
        this.onNext = onNext;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerInstance = (Composer) composer;
        ((Integer) flags).getClass();
        // Flags come from the constant 1, so the incoming flags value, although cast to Integer,
        // does not reach the screen.
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        EldeTorIntroCallbacks onSkip = this.state;
        EldeTorIntroSheetCallbacks onKeepCurrentSettings = this.onNext;
        // Order passed: UI state, intro callbacks, sheet callbacks, then the composer and flags.
        EldeTorIntroScreenKt.EldeTorIntroScreen(callbacks, onSkip, onKeepCurrentSettings, composerInstance, mask);
        return Unit.INSTANCE;
    }
}
