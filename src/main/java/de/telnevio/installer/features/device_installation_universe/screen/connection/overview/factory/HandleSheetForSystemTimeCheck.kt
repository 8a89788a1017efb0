/*
 * Turns each system time check state into a bottom sheet command on the factory's repository: an
 * error opens the system time error sheet, and a new loading state hides it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

internal class HandleSheetForSystemTimeCheck(private val factory: ConnectionSystemTimeValidCheckStateFactory) :
    suspend (ConnectionSystemTimeValidCheckState) -> Unit {

    /**
     * Success values match neither branch, so the sheet stays as it was.
     */
    override suspend operator fun invoke(value: ConnectionSystemTimeValidCheckState) {
        if (value is ConnectionSystemTimeValidCheckState.Error) {
            factory.repository.showSheet(SheetState.UniverseBrareDex.Overview.SystemTimeError)
        } else if (value is ConnectionSystemTimeValidCheckState.Loading) {
            factory.repository.showSheet(SheetState.Hidden)
        }
    }
}
