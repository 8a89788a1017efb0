/*
 * Two-argument composable callback that renders GridSettingPhaseSettingsScreenKt.Header with the
 * Modifier captured at construction.
 */
package app.alridor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsScreenKt;

public final class AlriDorButtonLambda implements Function2 {
    public final Modifier modifier;

    public AlriDorButtonLambda(Modifier composeModifier, int i) {
        this.modifier = composeModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; the second is ignored, and the changed flags come
        // from updateChangedFlags(1) instead.
        GridSettingPhaseSettingsScreenKt.Header(this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
