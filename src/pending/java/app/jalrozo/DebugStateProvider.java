/*
 * Supplies Koin injection parameters for the debug connection-assistance fragment, built from the
 * commissioning mode in the fragment's navigation arguments.
 */
package app.jalrozo;

import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceFragment;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;


public final class DebugStateProvider implements Function0 {
    public final DebugConnectionAssistanceFragment fragment;

    public DebugStateProvider(DebugConnectionAssistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The arguments are read on each invoke, so the fragment's args must be available before
        // injection asks for parameters.
        DebugConnectionAssistanceFragmentArgs args = (DebugConnectionAssistanceFragmentArgs) fragment.args.getValue();
        return ParametersHolderKt.parametersOf(args.commissioningMode);
    }
}
