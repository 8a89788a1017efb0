package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import contract.PortalRegistrationActivePowerActions

private class EldeTorActivePowerTopBarSheetDismissFunction(
    private val actions: PortalRegistrationActivePowerActions
) : () -> Unit {
    /**
     * Adapts the sheet dismiss action to a no-argument function value.
     */
    override fun invoke() = actions.onSheetDismiss()
}
