/*
 * Maps PlaybackControls callbacks onto actions of the EvreTro view model, which is read from the
 * fragment on every call. Start navigates back through the failure navigator, stop puts the bottom
 * sheet into the expanded close state, and pause submits. setMuted stores its flag as the new
 * value of the view model's cloud enabled state flow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlinx.coroutines.flow.MutableStateFlow;

import ui.controls.PlaybackControls;

public final class EvreTroCallbacks implements PlaybackControls {
    public final EvreTroFragment fragment;

    public EvreTroCallbacks(EvreTroFragment evreTroFragment) {
        this.fragment = evreTroFragment;
    }

    @Override // ui.controls.PlaybackControls
    public final void onStart() {
        this.fragment.getViewModel().
                getFailureNavigator().navigateBack();
    }

    @Override // ui.controls.PlaybackControls
    public final void onStop() {
        // Uses the expanded close state, not the hidden state used elsewhere, so the sheet is set
        // to a visible state here.
        this.fragment.getViewModel().
                getBottomSheetManager().updateSheetState(SheetState.Close.Expanded.INSTANCE);
    }

    @Override // ui.controls.PlaybackControls
    public final void onPause() {
        this.fragment.getViewModel().
                getSubmittable().submit();
    }

    @Override // ui.controls.PlaybackControls
    public final void setMuted(boolean muted) {
        // The flag arrives boxed as the flow's value. When no other writer intervenes, the loop
        // ends after one pass, because compareAndSet then sees the value it has just read.
        MutableStateFlow smaCloudEnabledState = this.fragment.getViewModel().getSmaCloudEnabledState();
        Object current;

        // Retry until the new value replaces the one just read
        do {
            current = smaCloudEnabledState.getValue();
        } while (!smaCloudEnabledState.compareAndSet(current, muted));
    }
}
