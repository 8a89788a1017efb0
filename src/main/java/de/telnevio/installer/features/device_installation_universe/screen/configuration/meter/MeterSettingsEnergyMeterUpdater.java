/*
 * Replaces the meter held in the meter-settings view model's state flow with one given meter; an
 * instance is built per selection, run once through invoke, and reaches the view model through the
 * sheet handler's fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter;

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MeterSettingsEnergyMeterUpdater implements Function0<Unit> {
    public final MeterSettingsSheetEventHandler sheetEventHandler;
    public final EnergyMeter energyMeter;

    public MeterSettingsEnergyMeterUpdater(MeterSettingsSheetEventHandler meterSettingsSheetEventHandler, EnergyMeter energyMeter) {
        this.sheetEventHandler = meterSettingsSheetEventHandler;
        this.energyMeter = energyMeter;
    }

    @Override
    public final Unit invoke() {
        updateMeter();
        return Unit.INSTANCE;
    }

    public final void updateMeter() {
        EnergyMeter energyMeter = this.energyMeter;
        MeterSettingsViewModel viewModel = this.sheetEventHandler.fragment.viewModel.getValue();
        MutableStateFlow meterStateFlow = viewModel._meterStateFlow;
        Object value;
        // Compare-and-set loop: it retries until no other writer changed the value between the
        // read and the set. The new value does not depend on the old one, so the loop always ends
        // by storing the given meter.
        do {
            value = meterStateFlow.getValue();
        } while (!meterStateFlow.compareAndSet(value, energyMeter));
    }
}
