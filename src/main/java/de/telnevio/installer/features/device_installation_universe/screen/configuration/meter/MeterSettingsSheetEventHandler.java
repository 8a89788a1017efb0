/*
 * Handles the meter-settings screen's own controls: close, the help sheet, reload, meter choice,
 * loop-type change and save. Each action looks up the view model through the fragment when it
 * runs. Several actions are only aliases of close, reload or open.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter;

import metersheet.MeterSettingsSheetListener;

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter;
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerLoopType;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

public final class MeterSettingsSheetEventHandler implements MeterSettingsSheetListener {
    public final MeterSettingsFragment fragment;

    public MeterSettingsSheetEventHandler(MeterSettingsFragment meterSettingsFragment) {
        this.fragment = meterSettingsFragment;
    }

    @Override
    public final void onSheetCloseClick() {
        MeterSettingsFragment.viewModelOf(this.fragment).navigator.close();
    }

    @Override
    public final void onSheetOpenClick() {
        // Opens the help sheet by setting the sheet state to expanded; onHelpClick also ends up
        // here.
        MeterSettingsFragment.viewModelOf(this.fragment).bottomSheetHandler.setSheetState(SheetState.SheetStateKind.Expanded.INSTANCE);
    }

    /**
     * The bottom bar's button: with a chosen meter it writes the meter to the device; without
     * meters it closes the screen; while loading or after a failed read it does nothing.
     */
    public final void onSaveClick(MeterState state) {
        if (state instanceof MeterState.Data) {
            // A Data state with no selected meter is ignored, so save never submits without a
            // meter.
            if (((MeterState.Data) state).getSelectedMeter() != null) {
                MeterSettingsFragment.viewModelOf(this.fragment).submittable.submit();
            }
        } else if (state instanceof MeterState.Empty) {
            onSheetCloseClick();
        }
    }

    public final void onBackClick() {
        onSheetCloseClick();
    }

    public final void onCloseClick() {
        onSheetCloseClick();
    }

    /** The no-meter note's action: reads the device's meters again. */
    public final void onConfigClick() {
        onReloadClick();
    }

    public final void onReloadClick() {
        MeterSettingsFragment.viewModelOf(this.fragment).onGetDataRetryClick();
    }

    /**
     * Hands the meter to a one-off updater that swaps it into the view model's meter state flow.
     */
    public final void selectMeter(EnergyMeter energyMeter) {
        new MeterSettingsEnergyMeterUpdater(this, energyMeter).invoke();
    }

    public final void onHelpClick() {
        onSheetOpenClick();
    }

    public final void onActiveLoopTypeChange(GmsCoreActivePowerLoopType loopType) {
        // Sets the loop type on the view model's holder directly, without going through the
        // submittable.
        MeterSettingsFragment.viewModelOf(this.fragment).activePowerLoopType.setValue(loopType);
    }
}
