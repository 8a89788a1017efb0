/*
 * Captures one set of intro callbacks and, when invoked with a Composer, calls IntroContent again
 * with them, so the intro content is redrawn from the same callbacks.
 */
package portal.registration.lambdas;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition callback that draws the intro content again with its captured callbacks.
 */
public final class IntroContentLambda implements Function2 {
    public final EldeTorIntroCallbacks callbacks;

    /**
     * The int argument is ignored.
     */
    public IntroContentLambda(EldeTorIntroCallbacks callbacks, int version) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object argument1, Object argument2) {
        // The casts require a Composer and an Integer; a wrong type throws a ClassCastException
        // before IntroContent is called.
        Composer composer = (Composer) argument1;
        EldeTorIntroCallbacks callbacks = this.callbacks;
        
        ((Integer) argument2).getClass();
        // The Integer argument does not feed these flags; they are derived from the fixed value 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EldeTorIntroScreenKt.IntroContent(callbacks, composer, flags);
        return Unit.INSTANCE;
    }
}
