/*
 * Compose content lambda that renders the intro footer with the stored callbacks, or skips its
 * group when the flags and the composer allow it.
 */
package portal.registration.lambdas;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntroPreviewLambda implements Function2 {
    public final EldeTorIntroCallbacks callbacks;

    public IntroPreviewLambda(EldeTorIntroCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int compositionFlags = ((Number) flags).intValue();
        Composer composerInstance = (Composer) composer;
        
        // Both conditions are required: flags of 2 or 6 qualify by their low bits, but if the
        // composer is not skipping, the footer is still drawn.
        if ((compositionFlags & 3) == 2 && composerInstance.getSkipping()) {
            composerInstance.skipToGroupEnd(); // Shortcut for efficient composition when not needed
        } else {
            // The footer always receives changed flags of 0.
            EldeTorIntroScreenKt.IntroFooter(callbacks, composerInstance, 0);
        }
        
        return Unit.INSTANCE;
    }
}
