package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter;

import metersheet.BottomSheetActions;

public final class MeterSettingsEventHandler implements BottomSheetActions {
    public final MeterSettingsFragment this$0;

    public MeterSettingsEventHandler(MeterSettingsFragment meterSettingsFragment) {
        this.this$0 = meterSettingsFragment;
    }

    @Override
    public final void onBackClick() {
        MeterSettingsFragment.viewModelOf(this.this$0).hideSheet();
    }

    @Override
    public final void onConfirmClick() {
        // The sheet is hidden before submitting, so the submit result is not shown behind an open
        // sheet.
        MeterSettingsViewModel viewModel = this.this$0.viewModel.getValue();
        viewModel.hideSheet();
        viewModel.submittable.submit();
    }

    @Override
    public final void onGetDataRetryClick() {
        MeterSettingsViewModel viewModel = this.this$0.viewModel.getValue();
        viewModel.onGetDataRetryClick();
    }

    @Override
    public final void onSensorInfoClick() {
        MeterSettingsViewModel viewModel = this.this$0.viewModel.getValue();
        // Sensor info submits the same way as confirm but leaves the sheet state untouched.
        viewModel.submittable.submit();
    }

    @Override
    public final void onSubmitClick() {
        MeterSettingsViewModel viewModelOf = MeterSettingsFragment.viewModelOf(this.this$0);
        // Hides the sheet before closing the screen.
        viewModelOf.hideSheet();
        viewModelOf.navigator.close();
    }

    /** The read-failed sheet's back: leaves the screen. */
    public final void onGetDataBackClick() {
        onSubmitClick();
    }

    /** The write-failed sheet's retry: writes the chosen meter again. */
    public final void onSetMeterRetryClick() {
        onConfirmClick();
    }

    public final void onHideSheetClick() {
        MeterSettingsFragment.viewModelOf(this.this$0).hideSheet();
    }

    /** The remove-meter hint's continue: goes on with the write. */
    public final void onRemoveMeterContinueClick() {
        onConfirmClick();
    }
}
