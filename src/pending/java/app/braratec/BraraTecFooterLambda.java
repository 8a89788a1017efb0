/*
 * Captures a modifier so the content image can be re-run on its own when Compose invalidates that
 * scope. Invoke hands the captured modifier and the supplied composer to ContentImage.
 */
package app.braratec;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposes the content image with the captured modifier.
 */
public final class BraraTecFooterLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;

    /**
     * The changed argument is discarded; only the modifier survives construction.
     */
    public BraraTecFooterLambda(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        // The casts require a Composer and a boxed Number, and the unboxed flag is thrown away.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();

        // Only the modifier is passed; flag 1 forces recomposition.
        BraraTecScreenKt.ContentImage(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
