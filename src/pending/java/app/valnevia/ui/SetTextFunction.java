/*
 * Sets the fragment's title view text to each string passed in and returns Unit. The string is
 * dropped when the binding or its title view is null.
 */
package app.valnevia.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetTextFunction implements Function1<String, Unit> {

    public final HistoryEnergyFragment fragment;

    public SetTextFunction(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(final String title) {

        // The binding is read again on every call, so a binding that was replaced since the last
        // call is picked up.
        final var binding = fragment.binding;
        if(binding != null) {
            final var titleView = binding.titleView;
            if(titleView != null) titleView.setText(title);
        }

        return Unit.INSTANCE;

    }

}
