package app.welbedex;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsViewModel;

import app.energy2.WelbeDexProfile;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Replaces the view model's profile with the captured profile when invoked.
 */
public final class EnergyMeterToggleAction implements Function0 {
    public final WelbeDexSettingsActions configuration;
    public final WelbeDexProfile value;

    public EnergyMeterToggleAction(WelbeDexSettingsActions configuration, WelbeDexProfile value) {
        this.configuration = configuration;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        WelbeDexProfile welbeDexProfile = this.value;
        // Reading the lazy view model creates it on first use, so this must run while the fragment
        // is attached.
        WelbeDexSettingsViewModel vm = this.configuration.fragment.getViewModel();

        MutableStateFlow v = vm.getSelectedProfile();
        Object fVar;
        Object v1;

        // Compare-and-set loop: the captured profile always wins, ignoring whatever value was
        // read.
        while (true) {
            fVar = v.getValue();
            WelbeDexProfile welbeDexProfile1 = (WelbeDexProfile) fVar;

            v1 = welbeDexProfile;

            // Fails only when another write landed between read and set; the loop then retries
            // with the new current value.
            Boolean updated = Boolean.valueOf(v.compareAndSet(fVar, v1));

            if (updated.booleanValue()) {
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
