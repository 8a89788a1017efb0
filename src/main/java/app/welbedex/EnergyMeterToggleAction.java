/*
 * A no-argument action that makes its captured profile the selected profile in the settings view
 * model, which it reaches through the actions object's fragment. It writes through a
 * compare-and-set loop. The new value does not depend on the old one, so the loop always ends with
 * the captured profile selected, whatever was selected before.
 */
package app.welbedex;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsViewModel;

import app.energy2.WelbeDexProfile;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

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
        WelbeDexSettingsViewModel vm = this.configuration.fragment.getViewModel();

        MutableStateFlow selectedProfile = vm.getSelectedProfile();
        Object current;

        while (true) {
            current = selectedProfile.getValue();
            WelbeDexProfile currentProfile = (WelbeDexProfile) current;


            // Fails only if another writer changed the value after it was read; the loop then
            // reads the new value and tries again.
            Boolean updated = Boolean.valueOf(selectedProfile.compareAndSet(current, welbeDexProfile));

            if (updated.booleanValue()) {
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
