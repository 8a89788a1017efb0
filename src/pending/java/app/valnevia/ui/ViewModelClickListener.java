/*
 * On click, gets the fragment's shared view model from its Kotlin Lazy and passes
 * ClickRequest.INSTANCE to the j method of its dashboardRequests. The clicked view is not used.
 */
package app.valnevia.ui;

import android.view.View;

import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel;

import kotlin.Lazy;

import ui.state.ClickRequest;

public final class ViewModelClickListener implements View.OnClickListener {

    public final HistoryEnergyFragment fragment;

    public ViewModelClickListener(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((SharedViewModel) ((Lazy) fragment.sharedViewModel).getValue()).dashboardRequests.j(ClickRequest.INSTANCE);
    }

}
