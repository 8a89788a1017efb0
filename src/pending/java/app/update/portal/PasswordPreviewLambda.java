package app.update.portal;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.EldeTorPlantPasswordContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Stateless composable that renders the pre-registration failure warning text.
 */
public final class PasswordPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The composer is the first argument here, as in the other calls, and the changed mask
        // comes second.
        EldeTorPlantPasswordContentKt.PreRegistrationFailedWarningText((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
