package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import afci.AfciSettingsSheetActions;

import kotlin.Lazy;

/**
 * Maps the AFCI sheet buttons onto the view model: confirm submits, and cancel and retry both just
 * hide the sheet.
 */
public final class AfciSettingsCallbacks implements AfciSettingsSheetActions {
    public final AfciSettingsFragment fragment;

    public AfciSettingsCallbacks(AfciSettingsFragment afciSettingsFragment) {
        this.fragment = afciSettingsFragment;
    }

    @Override
    public final void confirm() {
        ((AfciSettingsViewModel) ((Lazy) this.fragment.viewModelLazy).getValue()).submittable.submit();
    }

    @Override
    public final void cancel() {
        ((AfciSettingsViewModel) ((Lazy) this.fragment.viewModelLazy).getValue()).sheetStateHandler.setState(SheetState.Hidden.INSTANCE);
    }

    /**
     * Retry does not resubmit; it only hides the sheet, exactly like cancel.
     */
    @Override
    public final void retry() {
        ((AfciSettingsViewModel) ((Lazy) this.fragment.viewModelLazy).getValue()).sheetStateHandler.setState(SheetState.Hidden.INSTANCE);
    }
}
