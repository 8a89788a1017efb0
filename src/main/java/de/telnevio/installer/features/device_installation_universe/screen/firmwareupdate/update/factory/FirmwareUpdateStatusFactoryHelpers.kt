package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.ApiError
import app.apierror.Resource
import app.connection.state.ConnectionState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import firmware.ObserveFirmwareVersionUseCase
import firmware.update2.UpdateStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

/*
 * What FirmwareUpdateStatusStateFactory calls: the members on the polled results, the sheet
 * handler and the firmware version, and the connection state its status carries.
 */

/** The connection state beside each screen status (UpdateStatusFlowLambda passes it on unchanged). */
typealias ConnectionAware = ConnectionState

/** The value of a successful poll. */
internal val <T> Resource.Success<T>.data: T get() = value!!

/** The reason of a failed poll. */
internal val Resource.Error<*>.error: ApiError get() = reason

/**
 * A lost connection outside an update: the device does not answer while the update runs or the
 * device restarts (that is expected there), so only a loss in any other status counts.
 */
internal val Pair<UpdateStatus, ConnectionAware>.isConnectionLost: Boolean
    get() = second is ConnectionState.LostState &&
        first !is UpdateStatus.UpdateRunning && first !is UpdateStatus.DeviceRestarting

/** The device login failed: the login error sheet (retry or close). */
internal fun SheetStateHandler.showLoginError(error: ApiError) = setSheetState(SheetState.NorveVexUiState.LoginError)

/** The connection to the device is lost: the sheet that offers to reconnect. */
internal fun SheetStateHandler.showConnectionLost() = setSheetState(SheetState.NorveVexUiState.Activating)

/**
 * Reads the device's firmware version again (after its restart) and reports it as the update's
 * end: the first result that is not loading ends the read (no version when it failed).
 */
internal fun ObserveFirmwareVersionUseCase.refreshFirmwareVersion(): Flow<FirmwareUpdateAction> =
    execute(forceRefresh = true).transformWhile { result ->
        if (result is Resource.Loading) return@transformWhile true
        emit(FirmwareUpdateAction.UpdateFinished(result.value?.version))
        false
    }
