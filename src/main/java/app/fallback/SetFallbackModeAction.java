/*
 * Callback run when a fallback mode is chosen. It gets the settings view model through the owner's
 * fragment, hides the bottom sheet, and then stores the chosen mode in the view model's mode flow.
 * The sheet state is always changed before the mode is written.
 */
package app.fallback;

import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoMode;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoSettingsCallbacks2;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoSettingsViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetFallbackModeAction implements Function0{
    public final GarvaVoSettingsCallbacks2 owner;
    public final EnrichedGarvaVoMode mode;

    public SetFallbackModeAction(GarvaVoSettingsCallbacks2 setFallbackMode, EnrichedGarvaVoMode mode) {
        this.owner = setFallbackMode;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableStateFlow stateFlowImpl;
        Object value;
        EnrichedGarvaVoMode mode = this.mode;
        // getViewModel yields a Lazy, and getValue resolves the actual view model, so this call
        // needs the fragment to be able to provide it.
        GarvaVoSettingsViewModel garvaVoSettingsViewModel = (GarvaVoSettingsViewModel) ((Lazy) this.owner.fragment.getViewModel()).getValue();
        garvaVoSettingsViewModel.getClass();
        garvaVoSettingsViewModel.sheetHandler.setState(SheetState.Hidden.INSTANCE);
        // Replace the selected mode atomically, retrying until the update wins
        do {
            stateFlowImpl = garvaVoSettingsViewModel.getModeFlow();
            value = stateFlowImpl.getValue();
        } while (!stateFlowImpl.compareAndSet(value, mode));
        return Unit.INSTANCE;
    }
}
