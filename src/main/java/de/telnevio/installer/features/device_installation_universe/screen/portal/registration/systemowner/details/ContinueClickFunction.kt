/*
 * Adapts the actions object to a no-argument function, so the continue tap can be handed over as a
 * plain callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details

import ownerdetailsactions.EldeTorSystemOwnerDetailsActions

internal class ContinueClickFunction(
    private val actions: EldeTorSystemOwnerDetailsActions
) : Function0<Unit> {

    override fun invoke() {
        actions.onContinueClick()
    }
}
