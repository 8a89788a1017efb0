/*
 * Receives the result of a location-picking activity. When a location comes back, it hands it to
 * the finder view model, which sets its address from that location in a coroutine on the view
 * model's scope.
 */
package de.telnevio.apps.android.location.view.finder;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import de.telnevio.apps.android.location.model.LocationData;

public final class LocationFinderListener implements androidx.activity.result.ActivityResultCallback {
    public final LocationFinderActivity activity;

    public LocationFinderListener(LocationFinderActivity locationFinderActivity) {
        this.activity = locationFinderActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        LocationData locationData = (LocationData) result;
        int stability = LocationFinderActivity.stability;
        // A null result leaves the view model untouched.
        if (locationData != null) {
            final LocationFinderViewModel viewModel = this.activity.getViewModel();
            // Launching in viewModelScope ties the update to the view model's lifetime, so it is
            // cancelled if the view model is cleared first.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationFinderViewModel$setAddressFromPlaces$1(viewModel, locationData, null));
        }
    }
}
