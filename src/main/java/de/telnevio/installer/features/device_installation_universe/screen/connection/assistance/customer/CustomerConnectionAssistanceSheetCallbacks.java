/*
 * Hides the bottom sheet of the customer connection assistance screen. As an ActionCallback,
 * onAction sets the view model's connection state holder to SheetState.Hidden, and
 * onHideSheetClick reuses that path.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer;

import app.common.callbacks.ActionCallback;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

public final class CustomerConnectionAssistanceSheetCallbacks implements ActionCallback {
    public final CustomerConnectionAssistanceFragment fragment;

    public CustomerConnectionAssistanceSheetCallbacks(CustomerConnectionAssistanceFragment customerConnectionAssistanceFragment) {
        this.fragment = customerConnectionAssistanceFragment;
    }

    @Override // app.common.callbacks.ActionCallback
    public final void onAction() {
        CustomerConnectionAssistanceViewModel viewModelOf;
        viewModelOf = CustomerConnectionAssistanceFragment.viewModelOf(this.fragment);
        // Only the sheet held by connectionStateHolder changes; navigation and the bottom sheet
        // handler are left untouched.
        viewModelOf.connectionStateHolder.setSheet(SheetState.Hidden.INSTANCE);
    }

    /** Tapping outside the sheet hides it, as its action does. */
    public final void onHideSheetClick() {
        onAction();
    }
}
