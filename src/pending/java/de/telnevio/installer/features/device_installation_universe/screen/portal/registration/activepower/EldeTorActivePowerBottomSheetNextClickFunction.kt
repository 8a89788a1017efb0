/*
 * Wraps the listener's next-click event as a no-argument function that calls onNextClick on each
 * invocation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import contract.PortalRegistrationActivePowerListener

private class EldeTorActivePowerBottomSheetNextClickFunction(
    private val listener: PortalRegistrationActivePowerListener
) : () -> Unit {
    override fun invoke() = listener.onNextClick()
}
