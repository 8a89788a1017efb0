/*
 * Routes the permissions screen's back and close taps into the fragment's view model, which is
 * looked up through the static PortalServicePermissionsFragment.getViewModel on every call. Back
 * goes to the screen navigator. Close does not leave the screen: it sets the sheet state to
 * Expanded, so a sheet opens instead.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import permissioncontract.PortalServicePermissionsNavigation;

public final class PortalServicePermissionsActions implements PortalServicePermissionsNavigation {
    public final PortalServicePermissionsFragment fragment;

    public PortalServicePermissionsActions(PortalServicePermissionsFragment portalServicePermissionsFragment) {
        this.fragment = portalServicePermissionsFragment;
    }

    @Override // permissioncontract.PortalServicePermissionsNavigation
    public final void onBackClick() {
        PortalServicePermissionsFragment.getViewModel(this.fragment).getScreenNavigator().navigateBack();
    }

    @Override // permissioncontract.PortalServicePermissionsNavigation
    public final void onCloseClick() {
        PortalServicePermissionsFragment.getViewModel(this.fragment).getSheetStateHandler().updateSheetState(SheetState.SheetStateKind.Expanded.INSTANCE);
    }
}
