package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import contract.PortalRegistrationActivePowerActions

private class EldeTorActivePowerMaxValueChangedFunction(
    private val actions: PortalRegistrationActivePowerActions
) : (String) -> Unit {
    /**
     * Forwards the raw text; comma-to-dot conversion happens in the actions implementation.
     */
    override fun invoke(value: String) = actions.onMaxValueChanged(value)
}
