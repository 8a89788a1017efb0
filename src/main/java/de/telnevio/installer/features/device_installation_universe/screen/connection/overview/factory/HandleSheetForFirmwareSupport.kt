/*
 * Chooses the bottom sheet for a firmware-support state and shows it through outer.repository.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * Error opens a retry sheet tied to the firmware-version option, and Loading hides the sheet.
 * Success opens the unsupported-firmware sheet only when the firmware is not supported.
 */
internal fun handleSheetForFirmwareSupport(it: ConnectionFirmwareSupportState, outer: ConnectionFirmwareSupportStateFactory) {
    when (it) {
        is ConnectionFirmwareSupportState.Error -> outer.repository.show(
            sheetState = SheetState.UniverseBrareDex.Retry(
                retryOption = SheetState.UniverseBrareDex
                    .GeneralRetryOption
                    .FirmwareVersion,
            ),
        )
        is ConnectionFirmwareSupportState.Loading -> {
            // Clears any earlier retry or unsupported sheet while the check runs again.
            outer.repository.show(
                sheetState = SheetState.Hidden,
            )
        }
        is ConnectionFirmwareSupportState.Success -> {
            // A supported result leaves the sheet as it is, which stays Hidden when a Loading
            // state came just before.
            if (!it.isFirmwareSupported) {
                outer.repository.show(
                    sheetState = SheetState.UniverseBrareDex.FirmwareUnsupported,
                )
            }
        }
    }
}
