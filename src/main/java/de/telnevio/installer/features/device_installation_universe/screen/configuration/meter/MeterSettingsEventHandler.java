/*
 * Routes the meter-settings screen's bottom-sheet buttons to its view model. Most actions hide the
 * sheet first. Confirm then submits the chosen meter, and submit closes the screen. The
 * read-failed, write-failed and remove-meter extras reuse these paths.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter;

import metersheet.BottomSheetActions;

public final class MeterSettingsEventHandler implements BottomSheetActions {
    public final MeterSettingsFragment fragment;

    public MeterSettingsEventHandler(MeterSettingsFragment meterSettingsFragment) {
        this.fragment = meterSettingsFragment;
    }

    @Override
    public final void onBackClick() {
        MeterSettingsFragment.viewModelOf(this.fragment).hideSheet();
    }

    /**
     * Also reached from the write-failed retry and the remove-meter continue actions, so all three
     * start the same write.
     */
    @Override
    public final void onConfirmClick() {
        MeterSettingsViewModel viewModel = this.fragment.viewModel.getValue();
        viewModel.hideSheet();
        viewModel.submittable.submit();
    }

    @Override
    public final void onGetDataRetryClick() {
        MeterSettingsViewModel viewModel = this.fragment.viewModel.getValue();
        viewModel.onGetDataRetryClick();
    }

    /**
     * Starts the same submission as confirm but leaves the sheet state as it is.
     */
    @Override
    public final void onSensorInfoClick() {
        MeterSettingsViewModel viewModel = this.fragment.viewModel.getValue();
        viewModel.submittable.submit();
    }

    /**
     * Hides the sheet and then closes the screen through the navigator; the read-failed back
     * action reuses it.
     */
    @Override
    public final void onSubmitClick() {
        MeterSettingsViewModel viewModel = MeterSettingsFragment.viewModelOf(this.fragment);
        viewModel.hideSheet();
        viewModel.navigator.close();
    }

    /** The read-failed sheet's back: leaves the screen. */
    public final void onGetDataBackClick() {
        onSubmitClick();
    }

    /** The write-failed sheet's retry: writes the chosen meter again. */
    public final void onSetMeterRetryClick() {
        onConfirmClick();
    }

    /**
     * Same effect as onBackClick: only hides the sheet.
     */
    public final void onHideSheetClick() {
        MeterSettingsFragment.viewModelOf(this.fragment).hideSheet();
    }

    /** The remove-meter hint's continue: goes on with the write. */
    public final void onRemoveMeterContinueClick() {
        onConfirmClick();
    }
}
