/*
 * Routes clicks from the active power method screen to its view model, which each method reads
 * from the fragment's lazy holder at call time. Most methods forward to a view model method of
 * matching name. The back-to-overview click instead navigates through the screen navigator, and
 * the set-method retry combines two steps: dismissing the sheet, then resubmitting.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method;

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode;

import app.navigation2.UniverseNavigationRoute;

public final class ActivePowerMethodSettingsCallbacks {
    public final ActivePowerMethodSettingsFragment fragment;

    public ActivePowerMethodSettingsCallbacks(ActivePowerMethodSettingsFragment activePowerMethodSettingsFragment) {
        this.fragment = activePowerMethodSettingsFragment;
    }

    /**
     * Always targets the universe configuration screen, whatever screen came before this one.
     */
    public final void onBackToSystemOverviewClick() {
        this.fragment.viewModelLazy.getValue().
                getScreenNavigator().showScreen(UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen.INSTANCE);
    }

    public final void onHideSheetClick() {
        this.fragment.viewModelLazy.getValue().onSheetDismiss();
    }

    public final void onRetryGetActivePowerMethodClick() {
        ActivePowerMethodSettingsViewModel activePowerMethodSettingsViewModel = this.fragment.viewModelLazy.getValue();
        // Launched in the view model scope, so the retry is cancelled when the view model is
        // cleared rather than when the view is destroyed.
        activePowerMethodSettingsViewModel.onRetryGetActivePowerMethodClick();
    }

    /**
     * Forwards unchanged; the percent and watt parameter retries are separate entry points and are
     * not chained.
     */
    public final void onRetryGetPercentParamsClick() {
        this.fragment.viewModelLazy.getValue().onRetryGetPercentParamsClick();
    }

    public final void onRetryGetWattParamsClick() {
        this.fragment.viewModelLazy.getValue().onRetryGetWattParamsClick();
    }

    public final void onRetrySetActivePowerMethodClick() {
        // The instance is read once so that both the dismissal and the resubmission go to the same
        // view model; the sheet is dismissed before submit is called.
        ActivePowerMethodSettingsViewModel activePowerMethodSettingsViewModel = this.fragment.viewModelLazy.getValue();
        activePowerMethodSettingsViewModel.onSheetDismiss();
        activePowerMethodSettingsViewModel.getSubmittable().submit();
    }

    /** A method picked in the selection sheet. */
    public final void onMethodClick(GmsCoreActivePowerMode mode) {
        this.fragment.viewModelLazy.getValue().onMethodSelected(mode);
    }
}
