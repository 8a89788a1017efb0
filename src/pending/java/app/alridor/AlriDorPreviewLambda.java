/*
 * Composable body that draws BottomBar for a captured action handler, passing no modifier and zero
 * flags, and skips when permitted.
 */
package app.alridor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsScreenKt;

public final class AlriDorPreviewLambda implements Function2 {
    public final GridSettingPhaseActionHandler phaseState;

    public AlriDorPreviewLambda(GridSettingPhaseActionHandler gridSettingPhaseSettingsActions) {
        this.phaseState = gridSettingPhaseSettingsActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With flags such as 2 or 6 (low two bits equal 2) and a composer reporting it may skip,
        // the group is skipped; otherwise BottomBar runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            GridSettingPhaseSettingsScreenKt.BottomBar(this.phaseState, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
