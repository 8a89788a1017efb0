package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import contract.PortalRegistrationActivePowerActions

private class EldeTorActivePowerPercentChangedFunction(
    private val actions: PortalRegistrationActivePowerActions
) : (String) -> Unit {
    /**
     * Forwards the raw text unchanged to the percentage handler.
     */
    override fun invoke(value: String) = actions.onPercentChanged(value)
}
