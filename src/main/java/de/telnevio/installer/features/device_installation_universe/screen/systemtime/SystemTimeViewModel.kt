/*
 * Builds the system-time screen's single UI state by combining the connection header, the
 * system-time status and the current sheet state. One shared connection-status flow feeds both the
 * header factory and the status factory. While the UI collects, the connection-lost sheet is
 * registered with the bottom-sheet controller. onCleared unregisters it and drops a saved-state
 * entry of the status factory. Callback objects use navigator, bottomSheetController and
 * eventChannel directly through the public fields.
 */
package de.telnevio.installer.features.device_installation_universe.screen.systemtime

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.holder.ConfigHolderB as ConnectionConfigHolder
import app.holder.UnitSuspendRunner
import app.installer.connection.ConnectionHeaderUiState
import de.telnevio.domain.device_installation_universe.interactor.connection.TryPeriodicReconnectDeviceConnectionUseCase as TryPeriodicReconnectUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import de.telnevio.installer.features.device_installation_universe.screen.common.factory.ConnectionHeaderStateFactory
import de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory.SystemTimeReducer as SystemTimeStatusReducer
import de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory.SystemTimeStatusStateFactory
import deviceevent.DeviceEventHandler
import deviceevent.DeviceService
import app.holder2.AnswerHolder
import app.holder2.DocumentHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2
import app.sheet.SheetStateHolder
import app.installer.wiring.SourceHolder
import uistate.SystemTimeStatusKind
import uistate.SystemTimeStatusState
import uistate.SystemTimeUiState
import kotlinx.coroutines.flow.distinctUntilChanged

class SystemTimeViewModel(
    val navigator: SheetStateHolder,
    val bottomSheetController: BottomSheetController,
    val eventChannel: ScreenNavigator2,
    savedState: SavedStateHandle,
    configHolder: ConnectionConfigHolder,
    answerHolder: AnswerHolder,
    observeDeviceName: ObserveDeviceNameUseCase,
    observeDeviceImage: ObserveDeviceImageUseCase,
    documentHolder: DocumentHolder,
    sourceHolder: SourceHolder,
    deviceEventHandler: DeviceEventHandler,
    deviceService: DeviceService,
    val reconnectUseCase: UnitSuspendRunner,
    tryPeriodicReconnect: TryPeriodicReconnectUseCase,
    reducer: SystemTimeStatusReducer,
) : ViewModel() {
    /**
     * Held as a field so onCleared can reach its savedStateHandle.
     */
    val statusStateFactory: SystemTimeStatusStateFactory

    val uiState: StateFlow<SystemTimeUiState>

    init {
        // distinctUntilChanged drops repeated statuses. shareIn with replay 1 lets both factories
        // share one upstream collection and gives a late subscriber the latest status at once, and
        // upstream stops when neither factory collects.
        val superConnectionStatus = configHolder.wrapped.observeConnectionStatus().distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)
        val headerStateFactory = ConnectionHeaderStateFactory(
            superConnectionStatus,
            answerHolder,
            observeDeviceName,
            observeDeviceImage,
        )
        this.statusStateFactory = SystemTimeStatusStateFactory(
            viewModelScope,
            navigator,
            savedState,
            documentHolder,
            sourceHolder,
            deviceEventHandler,
            deviceService,
            tryPeriodicReconnect,
            superConnectionStatus,
            reducer,
        )
        // combine emits only after all three flows have emitted once, so until then collectors see
        // initialValue (Connecting header, Idle status, Hidden sheet). WhileSubscribed(5_000)
        // keeps upstream running five seconds after the last collector leaves, for example across
        // a configuration change. After a longer gap the next collector restarts it and onStart
        // runs again.
        uiState = combine(
            headerStateFactory.headerState,
            statusStateFactory.connectionStatus,
            navigator.state,
        ) { uiHeaderState, systemTimeStatusState, sheetState ->
            SystemTimeUiState(
                uiHeaderState,
                SystemTimeStatusState(systemTimeStatusState),
                sheetState,
            )
        }
            // The connection-lost sheet is registered as soon as the UI starts collecting
            .onStart { bottomSheetController.register(SheetState.Type.Error.ConnectionLost) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = SystemTimeUiState(
                    ConnectionHeaderUiState(
                        null,
                        null,
                        null,
                        UiDeviceConnectionStatus.Connecting,
                    ),
                    SystemTimeStatusState(SystemTimeStatusKind.Idle),
                    SheetState.Hidden,
                ),
            )
    }

    /**
     * Undoes the onStart registration and removes the status factory's saved-state entry under
     * that key, ignoring the returned value.
     */
    override fun onCleared() {
        bottomSheetController.unregister(SheetState.Type.Error.ConnectionLost)
        statusStateFactory.savedStateHandle.remove<Any>("saved_state.system_time_status_state_factory.system_time_was_set")
        super.onCleared()
    }

    /**
     * Hides the sheet before the suspending reconnect so it does not stay shown while reconnect
     * runs; the coroutine is cancelled when the view model is cleared.
     */
    fun onConnectionLostErrorReconnectClick() {
        viewModelScope.launch {
            navigator.setSheetState(SheetState.Hidden)
            reconnectUseCase.execute()
        }
    }
}
