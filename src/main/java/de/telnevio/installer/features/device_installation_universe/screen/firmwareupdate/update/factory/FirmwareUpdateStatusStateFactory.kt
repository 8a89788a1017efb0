package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import androidx.lifecycle.SavedStateHandle
import app.apierror.ApiError
import app.apierror.Resource
import de.telnevio.domain.device_installation_universe.interactor.connection.TryPeriodicReconnectDeviceConnectionUseCase
import de.telnevio.domain.extensions.distinctErrorsByReason
import de.telnevio.domain.extensions.ignoreLoading
import de.telnevio.installer.features.device_installation_universe.polling.PollingState
import de.telnevio.installer.features.device_installation_universe.polling.interruptablePolling
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.apps.android.universe.entity.firmwareupdate.FirmwareUpdateState
import firmware.CheckFirmwareUpdateUseCase
import firmwareupload.GetFirmwareUpdateSourceUseCase as FirmwareUploadFileMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import refreshable.createSubmittable
import kotlinx.coroutines.CoroutineScope as ClosableScope
import firmwareupload.UploadFirmwareUseCase
import app.connection.state.ConnectionState
import firmware.update2.UpdateStatus
import firmware.ObserveFirmwareVersionUseCase as FirmwareUpdateStatusUseCase
import firmware.StartFirmwareUpdateUseCase as NetworkStatusUseCase
import firmware.ObserveFirmwareUpdateProgressUseCase
import connection.ReconnectDeviceUseCase as ProfileUseCase

/**
 * Factory for creating a firmware update status state flow and executing actions related to firmware update.
 *
 * @param scope Coroutine scope used to launch asynchronous operations.
 * @param sheetStateHandler Handler for bottom sheet state.
 * @param savedStateHandle Saved state handle for storing and restoring state across process death.
 * @param connection Use case for periodic reconnection of the device connection.
 * @param reducer Reducer for firmware update status state.
 */
class FirmwareUpdateStatusStateFactory(
    private val scope: ClosableScope,
    private val sheetStateHandler: SheetStateHandler,
    savedStateHandle: SavedStateHandle,
    networkStatusUseCase: NetworkStatusUseCase,
    networkStatusViewModel: ObserveFirmwareUpdateProgressUseCase,
    private val documentHolder: CheckFirmwareUpdateUseCase,
    private val profileUseCase: ProfileUseCase,
    private val screenStateHolder: UpdateStatusFlowLambda,
    private val eventHolder: UploadFirmwareUseCase,
    private val fileUseCase: FirmwareUploadFileMapper,
    private val statusUseCase: FirmwareUpdateStatusUseCase,
    connection: TryPeriodicReconnectDeviceConnectionUseCase,
    private val reducer: FirmwareUpdateStatusReducer,
    started: SharedFlow<ConnectionState>,
) {

    /**
     * Id of the firmware file selected by the user, null until a file has been selected.
     */
    private val mutableStateFlow = MutableStateFlow<String?>(null)

    /**
     * Actions triggered by the user that are fed into the reducer.
     */
    private val actionFlow = MutableSharedFlow<FirmwareUpdateAction>()

    /**
     * A flow for triggering a retry of the login.
     */
    private val triggerRetryFlow = MutableSharedFlow<Unit>()

    // Logs in once on start and again on every retry.
    private val loginFlow = triggerRetryFlow
        .onStart { emit(Unit) }
        .flatMapLatest { profileUseCase.login() }
        .handleSheetForLoginError()

    /**
     * Polling starts active and is switched on or off by the connection state of the screen
     * status.
     */
    private val updateConfigPolling = interruptablePolling(initialIsPollingState = PollingState.Polling) {
        networkStatusViewModel.getFirmwareUpdateConfiguration()
    }

    /**
     * Seeds the shared results with Idle and replays the latest one, so late subscribers get a
     * value right away. The events flow below filters Idle out again, so it never reaches the
     * reducer.
     */
    private val pollingFlow = updateConfigPolling.results
        .onStart { emit(Resource.Empty()) }
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * Keeps only the file lists of successful results. Errors and loading states leave the last
     * known list in place, and an identical list is not passed on again.
     */
    private val firmwareUpdateFiles = pollingFlow
        .map { (it as? Resource.Success)?.data?.susyIds }
        .filterNotNull()
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.WhileSubscribed(), null)

    // Translates the polled configuration into reducer actions; reconnects or logs in again on the matching errors.
    private val firmwareUpdateConfigurationPollingFlowEvents = pollingFlow
        .filter { it !is Resource.Empty }
        .ignoreLoading()
        .distinctErrorsByReason()
        .transformLatest { result ->
            when (result) {
                is Resource.Empty, is Resource.Loading -> Unit
                is Resource.Error -> when (result.error) {
                    // Reconnects while the device does not answer (e.g. while it restarts).
                    is ApiError.ServerConnection -> {
                        connection.execute()
                    }
                    // An expired session (the device restarted): log in again and read the version.
                    // Because this runs in transformLatest, a newer polling result cancels the
                    // pending login and refresh.
                    is ApiError.Unauthorized -> {
                        emitAll(loginAndRefreshFirmwareVersionUpdateEvents())
                    }
                    else -> Unit
                }
                is Resource.Success -> when (result.data.state) {
                    FirmwareUpdateState.IDLE -> emit(FirmwareUpdateAction.Idle)
                    FirmwareUpdateState.RUNNING -> emit(FirmwareUpdateAction.StartUpdate)
                    FirmwareUpdateState.REBOOT -> emit(FirmwareUpdateAction.StartReboot)
                }
            }
        }

    /**
     * Stays Loading until a file id is mapped. A new id cancels the mapping of the previous one.
     */
    private val selectedFirmwareFile = mutableStateFlow
        .flatMapLatest { fileId -> fileUseCase.map(fileId) }
        .stateIn(scope, SharingStarted.WhileSubscribed(), Resource.Loading(null))

    /**
     * Rebuilds the file state whenever the selection or the available files change, dropping the
     * previous build.
     */
    private val firmwareUpdateFileFlow = combine(selectedFirmwareFile, firmwareUpdateFiles) { file, files ->
        Pair(file, files)
    }
        .flatMapLatest { (file, files) -> documentHolder.firmwareUpdateFileState(file, files) }
        .stateIn(scope, SharingStarted.WhileSubscribed(), FirmwareUpdateFileState.Empty)

    /**
     * Submits the current firmware update file state.
     */
    val submittable = createSubmittable(scope, firmwareUpdateFileFlow) { fileState ->
        networkStatusUseCase.startUpdate(fileState, eventHolder).onStart { actionFlow.emit(FirmwareUpdateAction.StartUpload(fileState.value?.firmwareVersion)) }
    }

    // Reduces all actions into the firmware update status, starting from the saved one.
    private val firmwareUpdateFlow = merge(
        actionFlow,
        submittable.results.firmwareUpdateActions(),
        firmwareUpdateConfigurationPollingFlowEvents,
    )
        .runningFold(
            savedStateHandle.get<FirmwareUpdateStatus>(KEY_FIRMWARE_UPDATE_STATUS) ?: FirmwareUpdateStatus.Initial
        ) { status, action -> reducer.reduce(status, action) }
        .onEach { savedStateHandle[KEY_FIRMWARE_UPDATE_STATUS] = it }

    /**
     * Emits only after the file state, the reduced status and the started flag have each produced
     * a value, and repeats the same screen status only once.
     */
    private val updateStatusFlow = combine(firmwareUpdateFileFlow, firmwareUpdateFlow, started) { fileState, status, isConnected ->
        screenStateHolder(fileState, status, isConnected)
    }.distinctUntilChanged()

    /**
     * The state of the firmware update screen.
     */
    val statusUiState = updateStatusFlow
        .handleIsPollingForConnectionLost()
        .handleSheetForConnectionLost()
        .updateStatuses()
        .stateIn(scope, SharingStarted.WhileSubscribed(), UpdateStatus.Initial)

    /**
     * Reset is emitted before the id is stored, so the reducer sees the selection before
     * the new file state is combined with it.
     */
    fun handleSelectedFile(fileId: String) {
        scope.launch {
            actionFlow.emit(FirmwareUpdateAction.Reset)
            mutableStateFlow.update { fileId }
        }
    }

    /** Back to the start after a finished or failed update (the screen's retry). */
    fun resetState() {
        scope.launch { actionFlow.emit(FirmwareUpdateAction.Reset) }
    }

    /**
     * Restarts the login flow. Through flatMapLatest, an earlier login still running is cancelled.
     */
    fun onRetryLogin() {
        scope.launch {
            triggerRetryFlow.emit(Unit)
        }
    }

    /**
     * Stops configuration polling when collection starts, then logs in again. Only a successful
     * login refreshes the firmware version; an error ends this branch without an action, and the
     * login error sheet is shown by the login flow.
     */
    private fun loginAndRefreshFirmwareVersionUpdateEvents(): Flow<FirmwareUpdateAction> = loginFlow
        .onStart { updateConfigPolling.interrupt() }
        .flatMapLatest { loginResult ->
            if (loginResult is Resource.Success) statusUseCase.refreshFirmwareVersion() else emptyFlow()
        }

    /**
     * Every login error opens the login error sheet. The error itself is still passed downstream.
     */
    private fun <T> Flow<Resource<T>>.handleSheetForLoginError(): Flow<Resource<T>> = onEach { result ->
        if (result is Resource.Error) sheetStateHandler.showLoginError(result.error)
    }

    /**
     * A lost connection pauses configuration polling, and a restored one resumes it.
     */
    private fun <T : Pair<UpdateStatus, ConnectionAware>> Flow<T>.handleIsPollingForConnectionLost(): Flow<T> = onEach { status ->
        updateConfigPolling.setIsPolling(!status.isConnectionLost)
    }

    /**
     * The sheet is requested on every status that reports a lost connection, not just the first
     * one.
     */
    private fun <T : Pair<UpdateStatus, ConnectionAware>> Flow<T>.handleSheetForConnectionLost(): Flow<T> = onEach { status ->
        if (status.isConnectionLost) sheetStateHandler.showConnectionLost()
    }

    /**
     * Key under which the reduced status is saved after each action. The same key supplies the
     * starting status of the fold, so the status survives process death.
     */
    private companion object {
        const val KEY_FIRMWARE_UPDATE_STATUS = "saved_state.firmware_update_status_state_factory.firmware_update_status"
    }
}
