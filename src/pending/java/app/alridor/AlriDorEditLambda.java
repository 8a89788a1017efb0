/*
 * Composable body showing DeviceChoiceChips for the selected phase id and phase list of a
 * UiDeviceGridSettingPhaseConfig, forwarding chip selections to onSelect, and skipping itself when
 * Compose allows.
 */
package app.alridor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.callback.UiDeviceGridSettingPhaseConfig;
import app.gridsettings.model.GridSettingPhaseId;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsScreenKt;

public final class AlriDorEditLambda implements Function2 {
    public final UiDeviceGridSettingPhaseConfig viewModel;
    public final Function1<GridSettingPhaseId, Unit> onSelect;

    public AlriDorEditLambda(UiDeviceGridSettingPhaseConfig uiDeviceGridSettingPhaseConfig, Function1<? super GridSettingPhaseId, Unit> onSelect) {
        this.viewModel = uiDeviceGridSettingPhaseConfig;
        // The constructor accepts a consumer of any GridSettingPhaseId supertype and narrows it by
        // an unchecked cast to the field's exact type.
        this.onSelect = (Function1<GridSettingPhaseId, Unit>) onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the flags equal 2 and the composer is skipping:
        // flags 6 give 6 & 3 = 2 and may skip, while flags 3 give 3 and always render.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiDeviceGridSettingPhaseConfig viewModel = this.viewModel;
            String selectedPhaseId = viewModel.selectedPhaseId;
            Function1<GridSettingPhaseId, Unit> onSelect = this.onSelect;
            // A null modifier and 0 flags are passed.
            GridSettingPhaseSettingsScreenKt.DeviceChoiceChips(selectedPhaseId, viewModel.gridSettingPhases, null, onSelect, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
