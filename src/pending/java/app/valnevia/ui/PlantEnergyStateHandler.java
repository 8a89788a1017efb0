package app.valnevia.ui;

import ui.state.LiveErrorState;
import ui.state.LiveLoadingState;
import ui.state.LiveReadyState;
import ui.state.LiveState;

import app.ui.InstallerTypeLabels;
import app.ui.NumberFormatter;
import app.ui.PairFormatter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A concrete implementation of a Java lambda to handle a Kotlin function signature. Updates the energy info view with
 * current power and last update timestamp when plant energy is ready.
 */
public final class PlantEnergyStateHandler implements Function1<LiveState, Unit> {
    public final HistoryEnergyFragment fragment;

    public PlantEnergyStateHandler(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ready states fill in power and update time. Error and loading states leave the view
     * unchanged.
     */
    @Override
    public final Unit invoke(final LiveState liveState) {

        if (liveState instanceof LiveReadyState) {
            final var binding = fragment.binding;
            // Without a binding this update is dropped, and no later call repeats it.
            if(binding != null) {
                final var infoView = binding.energyInfoView;

                infoView.setCurrentPower(PairFormatter.format(NumberFormatter.formatWatts(((LiveReadyState) liveState).live.power)));
                infoView.setLastUpdate(InstallerTypeLabels.formatTimeOrDate(  ((LiveReadyState) liveState).live.timestamp));

            }

        } else if (!(liveState instanceof LiveErrorState) && !(liveState instanceof LiveLoadingState)) {
            // Any other LiveState subtype throws, so each new subtype needs its own branch here.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
