/*
 * Adapts NorroRenCallbacks to a function of one NorroRenInitiator, usable where a plain lambda is
 * expected; each call forwards the initiator unchanged to setInitiator.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import norroren.callbacks.NorroRenCallbacks
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenInitiator

private class NorroRenSettingsScreenSetInitiator(
    private val callbacks: NorroRenCallbacks,
) : (NorroRenInitiator) -> Unit {
    override fun invoke(initiator: NorroRenInitiator) {
        callbacks.setInitiator(initiator)
    }
}
