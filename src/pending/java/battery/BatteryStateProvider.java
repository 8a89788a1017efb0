/*
 * Supplies Koin injection parameters for the battery settings fragment, built from the inlet id in
 * the fragment's navigation arguments.
 */
package battery;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.battery.BatterySettingsFragment;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;


public final class BatteryStateProvider implements Function0 {
    public final BatterySettingsFragment fragment;

    public BatteryStateProvider(BatterySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The arguments are read at injection time, so they must already be set on the fragment.
        BatterySettingsFragmentArgs args = (BatterySettingsFragmentArgs) fragment.args.getValue();
        return ParametersHolderKt.parametersOf(args.inletId);
    }
}
