/*
 * Composable callback that renders GridSettingPhaseSettingsScreenKt.BottomBar with an action
 * handler and Modifier captured at construction; both are final, so every call uses the same pair.
 */
package app.alridor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsScreenKt;

public final class AlriDorHeaderLambda implements Function2 {
    public final GridSettingPhaseActionHandler callbacks;
    public final Modifier modifier;

    public AlriDorHeaderLambda(GridSettingPhaseActionHandler gridSettingPhaseSettingsActions, Modifier composeModifier, int i) {
        this.callbacks = gridSettingPhaseSettingsActions;
        this.modifier = composeModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer from the first argument is used; the second argument is dropped and
        // updateChangedFlags(1) supplies the flags.
        GridSettingPhaseSettingsScreenKt.BottomBar(this.callbacks, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
