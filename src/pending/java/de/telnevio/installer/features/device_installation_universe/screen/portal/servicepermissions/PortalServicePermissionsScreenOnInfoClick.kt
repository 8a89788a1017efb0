/*
 * Turns PortalServicePermissionsNavigation.onInfoClick into a plain () -> Unit function for
 * callers that expect a no-argument callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions

import permissioncontract.PortalServicePermissionsNavigation

private class PortalServicePermissionsScreenOnInfoClick(
    private val s: PortalServicePermissionsNavigation,
) : () -> Unit {
    override fun invoke() {
        s.onInfoClick()
    }
}
