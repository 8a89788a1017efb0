package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import contract.PortalRegistrationActivePowerActions

private class EldeTorActivePowerTopBarCloseFunction(
    private val actions: PortalRegistrationActivePowerActions
) : () -> Unit {
    /**
     * Adapts the close action to a no-argument function value.
     */
    override fun invoke() = actions.onCloseClick()
}
