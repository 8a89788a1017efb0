package app.braratec;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Recomposes the content image with the captured modifier.
 */
public final class BraraTecFooterLambda implements Function2 {

    public final androidx.compose.ui.b_2 modifier;

    public BraraTecFooterLambda(androidx.compose.ui.b_2 modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) composerObject;
        ((Number) changedObject).intValue();

        // Only the modifier is passed; flag 1 forces recomposition.
        BraraTecScreenKt.ContentImage(modifier, composer, ComposerUtils.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
