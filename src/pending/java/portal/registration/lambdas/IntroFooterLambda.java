/*
 * Captures the intro callbacks and, when invoked with a Composer, calls IntroFooter again with
 * them, so the footer is redrawn with the same callbacks.
 */
package portal.registration.lambdas;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition callback that draws the intro footer again with its captured callbacks.
 */
public final class IntroFooterLambda implements Function2 {
    public final EldeTorIntroCallbacks callbacks;

    /**
     * The int argument is ignored.
     */
    public IntroFooterLambda(EldeTorIntroCallbacks callbacks, int delay) {
        // This is the only state kept, so every replay draws the footer with the callbacks given
        // at construction.
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerInstance = (Composer) composer;
        ((Integer) flags).getClass();
        // Flags come from the fixed value 1, not from the Integer argument, which the cast above
        // only type-checks.
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        EldeTorIntroScreenKt.IntroFooter(callbacks, composerInstance, mask);
        return Unit.INSTANCE;
    }
}
