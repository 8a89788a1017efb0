/*
 * Maps grid-type events onto the bottom sheet: Submitting shows the submitting sheet and Dismissed
 * hides it. Saved, Loading and Cancelled leave the sheet untouched.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import core.GridTypeEvent
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

private suspend fun collector(
    it: GridTypeEvent,
    model: AlriDorSettingsViewModel,
) {
    when (it) {
        is GridTypeEvent.Saved -> Unit
        is GridTypeEvent.Submitting -> model.bottomSheet.setState(SheetState.Shown.Submitting)
        is GridTypeEvent.Dismissed -> model.bottomSheet.setState(SheetState.Hidden)
        is GridTypeEvent.Loading -> Unit
        is GridTypeEvent.Cancelled -> Unit
    }
}
