/*
 * Reacts to grid-type events by navigating back when a Saved event arrives and ignores every other
 * event.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import core.GridTypeEvent

private suspend fun collector(
    it: GridTypeEvent,
    model: AlriDorSettingsViewModel,
) {
    when (it) {
        is GridTypeEvent.Saved ->
            model.navigator.navigateBack()
        else -> Unit
    }
}
