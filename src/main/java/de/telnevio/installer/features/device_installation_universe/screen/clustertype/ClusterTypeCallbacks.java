/*
 * Relays step lifecycle events to the fragment's view model. Finishing submits through the view
 * model's submittable. Pausing, preparing and starting all close the sheet, and resuming retries
 * loading the local device configuration. Every callback asks the fragment for its view model at
 * call time instead of keeping its own copy.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import app.clustering.StepListener;

import kotlin.Lazy;

public final class ClusterTypeCallbacks implements StepListener {

    /**
     * Because the view model is looked up through this fragment on every call, callbacks must not
     * arrive before the fragment can supply one.
     */
    public final ClusterTypeFragment fragment;

    public ClusterTypeCallbacks(ClusterTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        ClusterTypeViewModel viewModel = fragment.getViewModel();
        // Submitting is left entirely to the submittable object; this class adds no validation of
        // its own.
        viewModel.getSubmittable().submit();
    }

    @Override
    public final void onPause() {
        fragment.getViewModel().closeSheet();
    }

    @Override
    public final void onPrepare() {
        fragment.getViewModel().closeSheet();
    }

    @Override
    public final void onResume() {
        ClusterTypeViewModel viewModel = fragment.getViewModel();
        // Retries loading the local device configuration in the view model's scope.
        viewModel.onGetLocalDeviceConfigFailedRetryClick();
    }

    @Override
    public final void onStart() {
        fragment.getViewModel().closeSheet();
    }
}
