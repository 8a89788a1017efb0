/*
 * Forwards four lifecycle callbacks from the fragment to its view model, which is fetched through
 * the fragment on every call. Create and pause both navigate back, resume hides the bottom sheet,
 * and destroy hides the sheet and then submits.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import lifecycle.LifecycleCallbacksB;

public final class GarvaVoSettingsCallbacks2 implements LifecycleCallbacksB {
    public final GarvaVoSettingsFragment fragment;

    public GarvaVoSettingsCallbacks2(GarvaVoSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // lifecycle.LifecycleCallbacksB
    public final void onCreate() {
        fragment.getViewModel().getValue().
                navigator.navigateBack();
    }

    @Override // lifecycle.LifecycleCallbacksB
    public final void onResume() {
        fragment.getViewModel().getValue().
                sheetHandler.setState(SheetState.Hidden.INSTANCE);
    }

    @Override // lifecycle.LifecycleCallbacksB
    public final void onPause() {
        this.fragment.getViewModel().getValue().
                navigator.navigateBack();
    }

    @Override // lifecycle.LifecycleCallbacksB
    public final void onDestroy() {
        // Fetched once so that hiding the sheet and submitting act on the same view model
        // instance, with the sheet set to hidden before submit is called.
        GarvaVoSettingsViewModel garvaVoSettingsViewModel = this.fragment.getViewModel().getValue();
        garvaVoSettingsViewModel
                .sheetHandler.setState(SheetState.Hidden.INSTANCE);
        garvaVoSettingsViewModel.getSubmittable().submit();
    }
}
