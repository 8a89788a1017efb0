/*
 * Forwards the settings screen's callbacks to the WelbeDex view model, which it reads from the
 * fragment on every call. The auto switch writes its new boolean into the enabled state flow, back
 * navigates back, and showHelpSheet sets the owner-selection sheet state to Dismissed. The only
 * state held is the fragment reference.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import energycallbacks.WelbeDexSettingsCallbacks;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class WelbeDexSettingsActions implements WelbeDexSettingsCallbacks {
    public final WelbeDexSettingsFragment fragment;

    @Override
    public final void onAutoSwitchChanged(boolean state) {
        MutableStateFlow autoWelbeDex = this.fragment.getViewModel().getWelbeDexEnabled();
        Object current;
        // retry until the new switch state replaces the one read
        do {
            current = autoWelbeDex.getValue();
        } while (!autoWelbeDex.compareAndSet(current, state));
    }

    @Override
    public final void onBackClick() {
        this.fragment.getViewModel().getScreenNavigator().navigateBack();
    }

    @Override
    public final void showHelpSheet() {
        // This sets the owner-selection sheet state to Dismissed; the method opens no sheet
        // itself.
        this.fragment.getViewModel().getSheetStateHandler().updateSheetState(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
    }

    public WelbeDexSettingsActions(WelbeDexSettingsFragment welbeDexSettingsFragment) {
        super();
        this.fragment = welbeDexSettingsFragment;
    }
}
