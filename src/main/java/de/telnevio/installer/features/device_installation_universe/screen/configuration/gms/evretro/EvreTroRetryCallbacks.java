/*
 * Maps LifecycleControls callbacks onto the retry and dismissal actions of the EvreTro view model,
 * which is read from the fragment on each call. Create retries the failed core fetch, resume hides
 * the sheet, destroy navigates back through the failure navigator, and reset submits again.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import ui.controls.LifecycleControls;

public final class EvreTroRetryCallbacks implements LifecycleControls {
    public final EvreTroFragment fragment;

    public EvreTroRetryCallbacks(EvreTroFragment evreTroFragment) {
        this.fragment = evreTroFragment;
    }

    @Override // ui.controls.LifecycleControls
    public final void onCreate() {
        EvreTroViewModel evreTroViewModel = this.fragment.getViewModel();
        evreTroViewModel.onGetGmsCoreFailedRetryClick();
    }

    @Override // ui.controls.LifecycleControls
    public final void onResume() {
        // Goes through the sheet navigator, unlike EvreTroCallbacks, which sets the sheet state
        // through the bottom sheet manager.
        this.fragment.getViewModel().
                getSheetNavigator().setState(SheetState.Hidden.INSTANCE);
    }

    @Override // ui.controls.LifecycleControls
    public final void onDestroy() {
        this.fragment.getViewModel().getFailureNavigator().navigateBack();
    }

    @Override // ui.controls.LifecycleControls
    public final void onReset() {
        this.fragment.getViewModel().
                getSubmittable().submit();
    }
}
