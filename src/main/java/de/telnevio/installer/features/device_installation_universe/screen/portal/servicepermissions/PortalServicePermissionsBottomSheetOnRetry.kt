/*
 * Turns a call to the view model callbacks' onRetry into a plain () -> Unit function, so it can be
 * passed as a no-argument callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions

import permissioncontract.PortalServicePermissionsViewModelCallbacks

private class PortalServicePermissionsBottomSheetOnRetry(
    private val callbacks: PortalServicePermissionsViewModelCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onRetry()
    }
}
