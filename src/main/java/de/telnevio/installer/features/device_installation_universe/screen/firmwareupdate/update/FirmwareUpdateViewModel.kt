/*
 * Builds the firmware update screen's single UI state and handles its reconnect and teardown
 * actions. One deduplicated connection-status stream is created first and shared, with replay,
 * between the connection header factory and the firmware update status factory. The firmware
 * version stream and the status factory's update status are merged into the content state. That
 * content state is then combined with the header state and the screen-scoped bottom sheet into one
 * StateFlow that the screen collects. Sheet state lives in the shared SheetStateHandler, which
 * this class clears on start and cleans up when it is destroyed.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import connection.ObserveDeviceConnectionStatusUseCase
import connection.ReconnectDeviceUseCase
import de.telnevio.domain.device_installation_universe.interactor.connection.TryPeriodicReconnectDeviceConnectionUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import deviceinfo.ObserveDeviceSerialNumberUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import de.telnevio.installer.features.device_installation_universe.screen.common.factory.ConnectionHeaderStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatusReducer
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatusStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.UpdateStatusFlowLambda
import firmware.CheckFirmwareUpdateUseCase
import firmware.ObserveFirmwareUpdateProgressUseCase
import firmware.ObserveFirmwareVersionUseCase
import firmware.StartFirmwareUpdateUseCase
import firmware.update2.FirmwareUpdateContentUiState
import firmware.update2.FirmwareUpdateUiState
import firmware.update2.UpdateStatus
import firmwareupload.GetFirmwareUpdateSourceUseCase
import firmwareupload.UploadFirmwareUseCase
import app.installer.connection.ConnectionHeaderUiState
import app.installer.connection.toUiConnectionStatus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2
import app.apierror.Resource
import firmware.update.FirmwareVersion

/**
 * Most constructor dependencies are only passed on to the factories built in init; navigator,
 * sheetHandler and reconnectAction are kept as properties because the class's own members use
 * them.
 */
class FirmwareUpdateViewModel(
    val navigator: ScreenNavigator2,
    val sheetHandler: SheetStateHandler,
    savedStateHandle: SavedStateHandle,
    connectionStatusUseCase: ObserveDeviceConnectionStatusUseCase,
    observeDeviceNameUseCase: ObserveDeviceNameUseCase,
    observeDeviceImageUseCase: ObserveDeviceImageUseCase,
    observeDeviceSerialNumber: ObserveDeviceSerialNumberUseCase,
    firmwareVersionUseCase: ObserveFirmwareVersionUseCase,
    checkFirmwareUpdateUseCase: CheckFirmwareUpdateUseCase,
    profileUseCase: GetFirmwareUpdateSourceUseCase,
    uploadFirmwareUseCase: UploadFirmwareUseCase,
    startFirmwareUpdateUseCase: StartFirmwareUpdateUseCase,
    updateProgressUseCase: ObserveFirmwareUpdateProgressUseCase,
    statusReducer: FirmwareUpdateStatusReducer,
    val reconnectAction: ReconnectDeviceUseCase,
    tryPeriodicReconnect: TryPeriodicReconnectDeviceConnectionUseCase
) : ViewModel() {

    @JvmField val statusStateFactory: FirmwareUpdateStatusStateFactory

    /**
     * Assigned exactly once at the end of init.
     */
    val uiState: StateFlow<FirmwareUpdateUiState>

    /** The device connection and the sheet as the screen's Java actions reach them. */
    @JvmField val deviceConnection = FirmwareUpdateDeviceConnection(reconnectAction, navigator, viewModelScope)
    /**
     * This is the same SheetStateHandler instance the view model uses, so sheet changes made from
     * Java are the ones uiState observes.
     */
    @JvmField val bottomSheet = sheetHandler

    init {
        // One shared connection status stream feeds both the header and the status factory.
        val connectionStatus = connectionStatusUseCase()
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

        val connectionHeaderStateFactory = ConnectionHeaderStateFactory(
            connectionStatus.map { it.toUiConnectionStatus() },
            observeDeviceSerialNumber,
            observeDeviceNameUseCase,
            observeDeviceImageUseCase,
        )

        statusStateFactory = FirmwareUpdateStatusStateFactory(
            viewModelScope,
            sheetHandler,
            savedStateHandle,
            startFirmwareUpdateUseCase,
            updateProgressUseCase,
            checkFirmwareUpdateUseCase,
            reconnectAction,
            UpdateStatusFlowLambda(),
            uploadFirmwareUseCase,
            profileUseCase,
            firmwareVersionUseCase,
            tryPeriodicReconnect,
            statusReducer,
            connectionStatus
        )

        // The status factory's update status reaches the UI only once the version has settled. For
        // example, while the version is Loading, a running update is still shown as Initial with
        // the version hidden. Error shows FirmwareVersion.Unknown but keeps the real status.
        val contentState = combine(
            firmwareVersionUseCase.execute(),
            statusStateFactory.statusUiState
        ) { firmwareVersion, updateStatus ->
            when (firmwareVersion) {
                is Resource.Empty,
                is Resource.Loading -> FirmwareUpdateContentUiState(
                    availableFirmware = null,
                    updateStatus = UpdateStatus.Initial,
                    hideFirmwareVersion = true,
                )
                is Resource.Error -> FirmwareUpdateContentUiState(
                    availableFirmware = FirmwareVersion.Unknown,
                    updateStatus = updateStatus,
                    hideFirmwareVersion = false,
                )
                is Resource.Success -> FirmwareUpdateContentUiState(
                    availableFirmware = FirmwareVersion.Version(firmwareVersion.value!!.version),
                    updateStatus = updateStatus,
                    hideFirmwareVersion = false,
                )
            }
        }

        // combine emits only after all three sources have emitted at least once. Until then,
        // collectors see the initialValue below.
        uiState = combine(
            contentState,
            connectionHeaderStateFactory.stateFlow,
            sheetHandler.getTypedScreenScopedBottomSheetStateOrHidden<SheetState.NorveVexUiState>()
        ) { contentUiState, headerState, sheetState ->
            FirmwareUpdateUiState(
                contentUiState = contentUiState,
                headerUiState = headerState,
                sheetsState = sheetState
            )
        }
            .onStart {
                // Runs every time upstream collection starts, including a restart after the
                // 5-second grace period. Any sheet left selected in the FirmwareUpdate scope is
                // cleared before new state flows.
                sheetHandler.unselectBottomSheet(SheetState.Scope.Screen.FirmwareUpdate)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = FirmwareUpdateUiState(
                    contentUiState = FirmwareUpdateContentUiState(
                        availableFirmware = null,
                        updateStatus = UpdateStatus.Initial,
                        hideFirmwareVersion = true
                    ),
                    headerUiState = ConnectionHeaderUiState(
                        serialNumber = null,
                        deviceName = null,
                        deviceImageIdentifier = null,
                        connectionStatus = UiDeviceConnectionStatus.Connecting
                    ),
                    sheetsState = SheetState.Hidden
                )
            )
    }

    fun onReconnectClick() {
        // Launched in viewModelScope, so the coroutine is cancelled if the view model is cleared
        // before reconnect finishes.
        viewModelScope.launch {
            // The sheet is hidden before the reconnect starts. Both steps run in order within the
            // same coroutine.
            sheetHandler.setBottomSheetState(SheetState.Hidden)
            reconnectAction()
        }
    }

    override fun onCleared() {
        // Releases this screen's sheet scope in the shared handler before the base class finishes
        // clearing.
        sheetHandler.cleanup(SheetState.Scope.Screen.FirmwareUpdate)
        super.onCleared()
    }
}
