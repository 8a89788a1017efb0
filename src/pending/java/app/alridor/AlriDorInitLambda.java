/*
 * Composable body that renders TopBar from a captured action handler, with a null modifier and
 * zero flags, unless Compose lets it skip.
 */
package app.alridor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsScreenKt;

public final class AlriDorInitLambda implements Function2 {
    public final GridSettingPhaseActionHandler phaseState;

    public AlriDorInitLambda(GridSettingPhaseActionHandler gridSettingPhaseSettingsActions) {
        this.phaseState = gridSettingPhaseSettingsActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags whose low two bits are 2, for example 2 or 6, together with a skipping composer
        // jump to the group end and render nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            GridSettingPhaseSettingsScreenKt.TopBar(this.phaseState, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
