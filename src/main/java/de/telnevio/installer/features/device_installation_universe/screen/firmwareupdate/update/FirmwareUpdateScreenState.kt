package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.button.ButtonStyle
import app.ui.button.ButtonStyleFactory
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import firmware.update2.FirmwareUpdateContentUiState
import firmware.update2.FirmwareUpdateUiState
import firmware.update2.UpdateStatus
import model.FirmwareUpdateStatus

/*
 * The view model's state as FirmwareUpdateScreen reads it: its
 * content, sheet and loading flag, and the card's status for the view model's update status.
 */

internal val FirmwareUpdateUiState.content: FirmwareUpdateContentUiState get() = contentUiState

internal val FirmwareUpdateUiState.sheetState: SheetState get() = sheetsState

/** Loading while the device's firmware version is not read yet (the version is hidden then). */
internal val FirmwareUpdateContentUiState.isLoading: Boolean get() = hideFirmwareVersion

/** The card's status for the update status: the file's check, its upload, the device's installation. */
internal val FirmwareUpdateContentUiState.status: FirmwareUpdateStatus
    get() = when (val status = updateStatus) {
        UpdateStatus.Initial -> FirmwareUpdateStatus.Initial
        UpdateStatus.FirmwareFileValidationRunning -> FirmwareUpdateStatus.Loading
        UpdateStatus.FirmwareFileNotUPD -> FirmwareUpdateStatus.FileInvalid
        UpdateStatus.FirmwareFileCorrupt -> FirmwareUpdateStatus.FileReadFailed
        UpdateStatus.FirmwareFileDeviceTypeInsufficient,
        UpdateStatus.FirmwareFileVersionInsufficient,
        UpdateStatus.FirmwareFileVersionEqualsCurrent -> FirmwareUpdateStatus.FileIncompatible
        is UpdateStatus.FirmwareFileSelected -> FirmwareUpdateStatus.FileSelected(status.updateFile.file)
        UpdateStatus.DevicePreparationRunning -> FirmwareUpdateStatus.Preparing
        is UpdateStatus.UploadRunning -> FirmwareUpdateStatus.Updating(status.progress)
        UpdateStatus.UploadFailed -> FirmwareUpdateStatus.TransferFailed
        UpdateStatus.UpdateRunning,
        UpdateStatus.DeviceRestarting -> FirmwareUpdateStatus.Installing
        UpdateStatus.UpdateFailed -> FirmwareUpdateStatus.UpdateFailed
        UpdateStatus.UpdateSuccessful -> FirmwareUpdateStatus.Done
    }

/** The style of the screen's main button. */
internal val ButtonStyleFactory.primary: ButtonStyle @Composable @ReadOnlyComposable get() = primary()

/** Forgets the screen's sheet when the screen opens again ([scope]: the firmware update screen's). */
internal fun SheetStateHandler.unselectBottomSheet(scope: SheetState.Scope.Screen) = hideScreenScopedBottomSheet()

/** Drops the screen's sheet when its view model goes, so a later screen shows none of it. */
internal fun SheetStateHandler.cleanup(scope: SheetState.Scope.Screen) = hideScreenScopedBottomSheet()
