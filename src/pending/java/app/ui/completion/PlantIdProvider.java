/*
 * Supplies injection parameters for the completion fragment. It reads plantId from the fragment's
 * navigation arguments and wraps it in a PlantId, or passes null when that argument is absent.
 */
package app.ui.completion;

import de.telnevio.apps.android.network.entity.plant.PlantId;
import de.telnevio.installer.features.device_installation_universe.screen.completion.UniverseCompletionFragment;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class PlantIdProvider implements Function0 {
    public final UniverseCompletionFragment fragment;

    public PlantIdProvider(UniverseCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Read each time the provider is invoked, not at construction, so the arguments must be
        // present by then.
        String plantId = ((FragmentNavCallback) fragment.navArgs.getValue()).plantId;
        return ParametersHolderKt.parametersOf(plantId != null ? new PlantId(plantId) : null);
    }
}
