package installer.afci;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsContentClickListener;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AfciDismissAction implements Function0 {
    public final AfciSettingsContentClickListener holder;

    public AfciDismissAction(AfciSettingsContentClickListener holder) {
        this.holder = holder;
    }

    /**
     * Closes the view model's submittable; the lazy view model is created on first click if not
     * yet present.
     */
    @Override
    public final Object invoke() {
        ((AfciSettingsViewModel) ((Lazy) this.holder.owner.viewModel).getValue()).submittableImpl.close();
        return Unit.INSTANCE;
    }
}
