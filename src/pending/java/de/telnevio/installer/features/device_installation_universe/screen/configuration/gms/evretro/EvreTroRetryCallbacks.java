package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

import ui.controls.LifecycleControls;

/**
 * Retry and sheet actions for the external API access screen, mapped onto lifecycle-named methods.
 */
public final class EvreTroRetryCallbacks implements LifecycleControls {
    public final EvreTroFragment fragment;

    public EvreTroRetryCallbacks(EvreTroFragment evreTroFragment) {
        this.fragment = evreTroFragment;
    }

    @Override // ui.controls.LifecycleControls
    public final void onCreate() {
        EvreTroViewModel evreTroViewModel = (EvreTroViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue();
        // Retries the failed GMS core load in the view model scope; the 3 mask keeps default
        // context and start.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(evreTroViewModel), null, new EvreTroViewModel$onGetGmsCoreFailedRetryClick$1(evreTroViewModel, null), 3);
    }

    @Override // ui.controls.LifecycleControls
    public final void onResume() {
        ((EvreTroViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue()).
                sheetNavigator.setState(SheetState.Hidden.INSTANCE);
    }

    @Override // ui.controls.LifecycleControls
    public final void onDestroy() {
        ((EvreTroViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue()).failureNavigator.navigateBack();
    }

    @Override // ui.controls.LifecycleControls
    public final void onReset() {
        ((EvreTroViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue()).
                submittable.trigger();
    }
}
