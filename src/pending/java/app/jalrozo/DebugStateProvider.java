package app.jalrozo;

import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceFragment;

import kotlin.jvm.functions.Function0;

import parameters.Parameters;


/**
 * Builds the injection parameters for the debug screen from the fragment's commissioning mode
 * argument.
 */
public final class DebugStateProvider implements Function0 {
    public final DebugConnectionAssistanceFragment fragment;

    public DebugStateProvider(DebugConnectionAssistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The args are read each time invoke runs.
        DebugConnectionAssistanceFragmentArgs args = (DebugConnectionAssistanceFragmentArgs) fragment.args.getValue();
        return Parameters.parametersOf(args.commissioningMode);
    }
}
