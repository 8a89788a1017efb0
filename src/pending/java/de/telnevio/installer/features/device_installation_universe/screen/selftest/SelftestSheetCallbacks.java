/*
 * Handles the self-test sheet's events on the fragment's lazily resolved view model. Dismiss and
 * cancel both just hide the sheet. Leave navigates up and then hides the sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.selftest;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

import selftestscreen.SelftestSheetListener;

public final class SelftestSheetCallbacks implements SelftestSheetListener {
    public final SelftestFragment fragment;

    public SelftestSheetCallbacks(SelftestFragment fragment) {
        this.fragment = fragment;
    }

    @Override // selftestscreen.SelftestSheetListener
    public final void onDismissRequest() {
        ((SelftestViewModel) ((Lazy) this.fragment.viewModel).getValue()).sheetState.update(SheetState.Hidden.INSTANCE);
    }

    @Override // selftestscreen.SelftestSheetListener
    public final void onCancelClick() {
        ((SelftestViewModel) ((Lazy) this.fragment.viewModel).getValue()).sheetState.update(SheetState.Hidden.INSTANCE);
    }

    @Override // selftestscreen.SelftestSheetListener
    public final void onLeaveClick() {
        // The view model is fetched once, so navigation and the sheet update act on the same
        // instance, in that order.
        SelftestViewModel value = (SelftestViewModel) ((Lazy) this.fragment.viewModel).getValue();
        value.navigator.navigateUp();
        value.sheetState.update(SheetState.Hidden.INSTANCE);
    }
}
