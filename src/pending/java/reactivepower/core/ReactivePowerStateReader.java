/*
 * Builds Koin injection parameters from the fragment's navigation arguments each time it is
 * invoked rather than when it is built, passing the ExtractterminalPortMapRule field as the single
 * parameter.
 */
package reactivepower.core;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsFragment;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the fragment's navigation argument as injection parameters; it reads the arguments
 * lazily, when invoked.
 */
public final class ReactivePowerStateReader implements Function0 {
    public final ReactivePowerCoreSettingsFragment fragment;

    public ReactivePowerStateReader(ReactivePowerCoreSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The cast requires navArgs to hold a ReactivePowerCoreSettingsArgs, and any other type
        // throws here.
        return ParametersHolderKt.parametersOf(((ReactivePowerCoreSettingsArgs) fragment.navArgs.getValue()).ExtractterminalPortMapRule);
    }
}
