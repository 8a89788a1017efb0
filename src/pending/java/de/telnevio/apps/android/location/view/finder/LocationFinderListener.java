package de.telnevio.apps.android.location.view.finder;

import Em.g_2;

import androidx.lifecycle.P_2;

import de.telnevio.apps.android.location.model.LocationData;

/**
 * Receives the place picked in the finder and passes it to the view model.
 */
public final class LocationFinderListener implements f.a_2 {
    public final LocationFinderActivity activity;

    public LocationFinderListener(LocationFinderActivity locationFinderActivity) {
        this.activity = locationFinderActivity;
    }

    @Override
    public final void b(Object result) {
        LocationData locationData = (LocationData) result;
        int stability = LocationFinderActivity.stability;
        // A null result means no place was chosen, so the stored address stays as it is.
        if (locationData != null) {
            final LocationFinderViewModel viewModel = this.activity.getViewModel();
            // Runs in the view model's scope, so the update is cancelled together with the view
            // model.
            g_2.b(P_2.a(viewModel), null, new LocationFinderViewModel$setAddressFromPlaces$1(viewModel, locationData, null), 3);
        }
    }
}
