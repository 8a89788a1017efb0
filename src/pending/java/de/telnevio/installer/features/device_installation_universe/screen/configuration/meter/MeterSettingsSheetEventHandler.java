package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter;

import metersheet.MeterSettingsSheetListener;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

public final class MeterSettingsSheetEventHandler implements MeterSettingsSheetListener {
    public final MeterSettingsFragment this$0;

    public MeterSettingsSheetEventHandler(MeterSettingsFragment meterSettingsFragment) {
        this.this$0 = meterSettingsFragment;
    }

    @Override
    public final void onSheetCloseClick() {
        MeterSettingsFragment.viewModelOf(this.this$0).navigator.close();
    }

    @Override
    public final void onSheetOpenClick() {
        // Opening the sheet expands it fully rather than to an intermediate state.
        MeterSettingsFragment.viewModelOf(this.this$0).bottomSheetHandler.setSheetState(SheetState.SheetStateKind.Expanded.INSTANCE);
    }
}
