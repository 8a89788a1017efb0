/*
 * Handles the permissions view model's sheet and retry callbacks by reaching into the fragment's
 * view model on each call. Dismissing sets the sheet state holder to Hidden, and retrying starts
 * the portal config submission again.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import permissioncontract.PortalServicePermissionsViewModelCallbacks;

import kotlin.Lazy;

public final class PortalServicePermissionsViewModelActions implements PortalServicePermissionsViewModelCallbacks {
    public final PortalServicePermissionsFragment fragment;

    public PortalServicePermissionsViewModelActions(PortalServicePermissionsFragment portalServicePermissionsFragment) {
        this.fragment = portalServicePermissionsFragment;
    }

    @Override // permissioncontract.PortalServicePermissionsViewModelCallbacks
    public final void onDismissSheet() {
        PortalServicePermissionsFragment.getViewModel(this.fragment).getSheetStateHolder().setSheetState(SheetState.Hidden.INSTANCE);
    }

    @Override // permissioncontract.PortalServicePermissionsViewModelCallbacks
    public final void onRetry() {
        // Retry calls submit() again on the view model's portal config submittable, and no sheet
        // or other state is cleared first.
        PortalServicePermissionsFragment.getViewModel(this.fragment).getPortalConfigSubmittable().submit();
    }
}
