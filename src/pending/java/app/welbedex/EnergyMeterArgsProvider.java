/*
 * Supplies Koin injection parameters for the settings fragment; the parameters hold only the
 * energy meter flag from its navigation arguments.
 */
package app.welbedex;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsFragment;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class EnergyMeterArgsProvider implements Function0 {
    public final WelbeDexSettingsFragment fragment;

    public EnergyMeterArgsProvider(WelbeDexSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // getValue on the lazy resolves the arguments the first time it is called and returns that
        // same instance afterwards.
        Lazy navArgs = this.fragment.navArgs;
        WelbeDexSettingsFragmentArgs args = (WelbeDexSettingsFragmentArgs) navArgs.getValue();
        boolean energyMeterAvailable = args._isEnergyMeterAvailable;
        Object parameters = ParametersHolderKt.parametersOf(energyMeterAvailable);
        return parameters;
    }
}
