/*
 * Calls the listener's onSheetDismissed on each invocation, the same target as the bottom sheet
 * dismissed function.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import contract.PortalRegistrationActivePowerListener

private class EldeTorActivePowerScreenDismissedFunction(

    private val listener: PortalRegistrationActivePowerListener
) : () -> Unit {
    override fun invoke() = listener.onSheetDismissed()
}
