/*
 * Adapts NorroRenCallbacks to a function of one NorroRenOperationMode, usable where a plain lambda
 * is expected; each call forwards the mode unchanged to setOperationMode.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import norroren.callbacks.NorroRenCallbacks
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenOperationMode

private class NorroRenSettingsScreenSetOperationMode(
    private val callbacks: NorroRenCallbacks,
) : (NorroRenOperationMode) -> Unit {
    override fun invoke(mode: NorroRenOperationMode) {
        callbacks.setOperationMode(mode)
    }
}
