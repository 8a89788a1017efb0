/*
 * Shows the login-error sheet only when the credentials resource is an Error; any other state
 * leaves the sheet as it is.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

internal suspend fun Resource<Unit>.handleSheetForLoginError(
    factory: FirmwareUpdateStatusStateFactory,
) {
    if (this is Resource.Error) factory.sheetState.e(SheetState.Visible.LoginError)
}
