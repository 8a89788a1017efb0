/*
 * Adapts the actions object to a one-argument function that forwards each typed first name to
 * onFirstNameChanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details

import ownerdetailsactions.EldeTorSystemOwnerDetailsActions

internal class FirstNameChangedFunction(
    private val actions: EldeTorSystemOwnerDetailsActions
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        actions.onFirstNameChanged(value)
    }
}
