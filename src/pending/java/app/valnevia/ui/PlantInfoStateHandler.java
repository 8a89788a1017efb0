/*
 * Reacts to plant state updates. A ready state fills the fragment's energy info view with the
 * plant name, the joined location, the peak power and an image link taken from the fragment
 * arguments. A loading state changes nothing, and any other state throws. The update is skipped
 * when the binding or the info view is null.
 */
package app.valnevia.ui;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.state.PlantLoadingState;
import ui.state.PlantReadyState;
import ui.state.PlantState;

/**
 * A concrete implementation of a Java lambda to handle a Kotlin function signature. Updates the energy info view with
 * plant metadata information once plant data is ready for presentation.
 */
public final class PlantInfoStateHandler implements Function1<PlantState, Unit> {

    public final HistoryEnergyFragment fragment;

    public PlantInfoStateHandler(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(final PlantState plantState) {

        if (plantState instanceof PlantReadyState) {
            final var plantEntity = ((PlantReadyState) plantState).plant;
            final var binding = fragment.binding;
            // A null binding, or a null energyInfoView below, drops this update without any error.
            if(binding != null) {
                final var infoView = binding.energyInfoView;

                if(infoView != null) {

                    infoView.setPlantName(plantEntity.plantName);
                    infoView.setPlantLocation(plantEntity.location.join(", "));
                    infoView.setPeekPower(plantEntity.installation.peakPower);

                    String imageLink;
                    final var bundle = fragment.getArguments();

                    // The image link falls back to an empty string when there are no arguments and
                    // also when the key is missing or maps to null, so setImageLink never receives
                    // null.
                    if (bundle != null) imageLink = bundle.getString("plant_large_image_link");
                    else imageLink = "";
                    if (imageLink == null) imageLink = "";

                    infoView.setImageLink(imageLink);

                }

            }

        } else if (!(plantState instanceof PlantLoadingState)) {
            // NoWhenBranchMatchedException reports a PlantState that is neither ready nor loading,
            // and it propagates to whoever invoked this handler.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
