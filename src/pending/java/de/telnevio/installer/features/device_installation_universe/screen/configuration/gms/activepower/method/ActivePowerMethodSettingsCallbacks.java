package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method;

import coroutines.CoroutineLauncher;

import methodactions.ActivePowerMethodActions;

import androidx.lifecycle.ViewModelKt;

import app.navigation2.UniverseNavigationRoute;

import kotlin.Lazy;

/**
 * Routes the method screen's actions to the fragment's view model, resolved through its lazy
 * delegate on each call.
 */
public final class ActivePowerMethodSettingsCallbacks implements ActivePowerMethodActions {
    public final ActivePowerMethodSettingsFragment fragment;

    public ActivePowerMethodSettingsCallbacks(ActivePowerMethodSettingsFragment activePowerMethodSettingsFragment) {
        this.fragment = activePowerMethodSettingsFragment;
    }

    @Override // methodactions.ActivePowerMethodActions
    public final void onSelectMethodClick() {
        ((ActivePowerMethodSettingsViewModel) ((Lazy) this.fragment.viewModelLazy$delegate).getValue()).
                navigator.navigateTo(UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen.INSTANCE);
    }

    @Override // methodactions.ActivePowerMethodActions
    public final void onEditClick() {
        // Uses the fragment's static accessor instead of the lazy delegate; both are expected to
        // yield the same view model.
        ActivePowerMethodSettingsFragment.viewModelOf(this.fragment).hideSheet();
    }

    @Override // methodactions.ActivePowerMethodActions
    public final void onRetryClick() {
        ActivePowerMethodSettingsViewModel activePowerMethodSettingsViewModel = (ActivePowerMethodSettingsViewModel) ((Lazy) this.fragment.viewModelLazy$delegate).getValue();
        // Launched in the view model scope, so the retry is cancelled when the view model is
        // cleared rather than when the view is destroyed. The trailing 3 is a default mask that
        // leaves the second and third launch arguments at their defaults, making the null context
        // unused.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activePowerMethodSettingsViewModel), null,
                new ActivePowerMethodSettingsViewModel$onRetryGetActivePowerMethodClick$1(activePowerMethodSettingsViewModel, null), 3);
    }

    @Override // methodactions.ActivePowerMethodActions
    public final void onSettingsClick() {
        ((ActivePowerMethodSettingsViewModel) ((Lazy) this.fragment.viewModelLazy$delegate).getValue()).settingsEvent.trigger();
    }

    @Override // methodactions.ActivePowerMethodActions
    public final void onConfirmClick() {
        ((ActivePowerMethodSettingsViewModel) ((Lazy) this.fragment.viewModelLazy$delegate).getValue()).confirmEvent.trigger();
    }

    @Override // methodactions.ActivePowerMethodActions
    public final void onNextClick() {
        ActivePowerMethodSettingsViewModel activePowerMethodSettingsViewModel = (ActivePowerMethodSettingsViewModel) ((Lazy) this.fragment.viewModelLazy$delegate).getValue();
        // The sheet is hidden before the next event fires, so any screen reached from that event
        // does not start with this sheet still shown.
        activePowerMethodSettingsViewModel.hideSheet();
        activePowerMethodSettingsViewModel.nextEvent.trigger();
    }
}
