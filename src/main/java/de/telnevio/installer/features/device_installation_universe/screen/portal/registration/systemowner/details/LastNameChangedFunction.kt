/*
 * Adapts the actions object to a one-argument function that forwards each typed last name to
 * onLastNameChanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details

import ownerdetailsactions.EldeTorSystemOwnerDetailsActions

internal class LastNameChangedFunction(
    private val actions: EldeTorSystemOwnerDetailsActions
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        actions.onLastNameChanged(value)
    }
}
