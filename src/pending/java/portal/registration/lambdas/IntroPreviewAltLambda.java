/*
 * Compose content lambda that draws the intro content section with the captured callbacks, unless
 * composition may skip it.
 */
package portal.registration.lambdas;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntroPreviewAltLambda implements Function2 {
    public final EldeTorIntroCallbacks callbacks;

    public IntroPreviewAltLambda(EldeTorIntroCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int compositionFlags = ((Number) flags).intValue();
        Composer composerInstance = (Composer) composer;
        
        // Skips only when the low two bits of the flags equal 2 and the composer allows skipping;
        // for example 6 & 3 is 2, while 3 & 3 is 3 and always composes.
        if ((compositionFlags & 3) == 2 && composerInstance.getSkipping()) {
            composerInstance.skipToGroupEnd(); // Shortcut for efficient composition when not needed
        } else {
            // The content receives 0 as its changed flags.
            EldeTorIntroScreenKt.IntroContent(callbacks, composerInstance, 0);
        }
        
        return Unit.INSTANCE;
    }
}
