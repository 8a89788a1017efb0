/*
 * On each invoke, builds a Koin ParametersHolder from the fragment's navigation arguments. The
 * value from navArgs.getValue() must be an AfciSettingsArgs, or the cast throws
 * ClassCastException. Its parameter field becomes the single parameter.
 */
package installer.afci;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsFragment;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class AfciSettingsStateLambda implements Function0 {
    public final AfciSettingsFragment fragment;

    public AfciSettingsStateLambda(AfciSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // view model parameters taken from the navigation arguments
        return ParametersHolderKt.parametersOf(((AfciSettingsArgs) fragment.navArgs.getValue()).parameter);
    }
}
