/*
 * Turns a call to the view model callbacks' onDismissSheet into a plain () -> Unit function for
 * callers that expect a no-argument callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions

import permissioncontract.PortalServicePermissionsViewModelCallbacks

private class PortalServicePermissionsScreenOnDismissSheet(
    private val callbacks: PortalServicePermissionsViewModelCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onDismissSheet()
    }
}
