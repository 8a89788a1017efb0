package de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory

import androidx.lifecycle.SavedStateHandle
import app.apierror.Resource
import app.holder2.DocumentHolder
import app.installer.wiring.SourceHolder
import app.sheet.SheetStateHolder
import de.telnevio.domain.device_installation_universe.interactor.connection.TryPeriodicReconnectDeviceConnectionUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import deviceevent.DeviceEventHandler
import deviceevent.DeviceService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import uistate.SystemTimeStatusKind

/**
 * Sets the device's clock to the phone's time when the system time screen opens (the connection
 * overview sends it there when the device reports an invalid time) and follows the result through
 * [SystemTimeReducer]: the write, then the device's own check of its time. While the status is
 * still the write's, only a valid time ends it; a device that keeps reporting an invalid time
 * counts as a failed write. A failure opens the set-time error sheet; [retry] writes again. Once
 * set, the saved state keeps it, so the screen shown again does not write a second time.
 * Used by SystemTimeViewModel and SystemTimeRefreshFlowProvider (the write with the phone's
 * current time). A lost connection ([connectionStates]) opens the screen's lost-connection sheet.
 * The device's restart after a write (Rebooting, its login and reconnection) is not followed here.
 */
class SystemTimeStatusStateFactory(
    val scope: CoroutineScope,
    private val sheetStateHolder: SheetStateHolder,
    val savedStateHandle: SavedStateHandle,
    private val documentHolder: DocumentHolder,
    private val sourceHolder: SourceHolder,
    private val deviceEventHandler: DeviceEventHandler,
    private val deviceService: DeviceService,
    private val tryPeriodicReconnect: TryPeriodicReconnectDeviceConnectionUseCase,
    private val connectionStates: Flow<UiDeviceConnectionStatus>,
    private val reducer: SystemTimeReducer,
) {
    private val attempts = MutableStateFlow(0)

    init {
        // A lost connection shows the screen's own lost-connection sheet (the installation's is kept hidden while it is shown).
        connectionStates.onEach { if (it == UiDeviceConnectionStatus.WifiError) sheetStateHolder.setSheetState(SheetState.Error.ConnectionLost) }.launchIn(scope)
    }

    /** The status of the write and check, started anew by [retry]. */
    val connectionStatus: Flow<SystemTimeStatusKind> = attempts.flatMapLatest { setSystemTime() }

    /** Writes the phone's time again (the set-time error sheet's retry). */
    fun retry() {
        sheetStateHolder.setSheetState(SheetState.Hidden)
        attempts.value += 1
    }

    private fun setSystemTime(): Flow<SystemTimeStatusKind> = flow {
        if (savedStateHandle.get<Boolean>(WAS_SET) == true) {
            emit(SystemTimeStatusKind.Success)
            return@flow
        }
        val executing = SystemTimeStatus.ExecutingSetTime
        emit(executing.toKind())
        val written = deviceEventHandler.setSystemTime(System.currentTimeMillis()).firstResult()
        val event = if (written is Resource.Success) validityAfterWrite() else SystemTimeEvent.SetRequestFailed
        val status = reducer.reduceExecutingSetTime(executing, event)
        if (status == SystemTimeStatus.SystemTimeUpdateSucceeded) savedStateHandle[WAS_SET] = true
        if (status == SystemTimeStatus.SystemTimeUpdateFailed) sheetStateHolder.setSheetState(SheetState.Error.SetTimeError)
        emit(status.toKind())
    }

    /** The device's check after the write: a valid time, else (after [CHECKS] reads) a failed write. */
    private suspend fun validityAfterWrite(): SystemTimeEvent {
        repeat(CHECKS) { check ->
            if (check > 0) delay(CHECK_INTERVAL_MS)
            val valid = deviceService.observeSystemTimeValid().firstResult()
            if (valid is Resource.Success && valid.value == true) return SystemTimeEvent.TimeValidityAvailable(true)
        }
        return SystemTimeEvent.SetRequestFailed
    }

    private suspend fun <T> Flow<Resource<T>>.firstResult() = first { it !is Resource.Loading && it !is Resource.Empty }

    private fun SystemTimeStatus.toKind(): SystemTimeStatusKind = when (this) {
        SystemTimeStatus.ExecutingSetTime, is SystemTimeStatus.DeviceRestarting -> SystemTimeStatusKind.Adjusting
        SystemTimeStatus.SystemTimeUpdateSucceeded -> SystemTimeStatusKind.Success
        SystemTimeStatus.SystemTimeUpdateFailed -> SystemTimeStatusKind.Error
    }

    private companion object {
        const val WAS_SET = "saved_state.system_time_status_state_factory.system_time_was_set"
        const val CHECKS = 3
        const val CHECK_INTERVAL_MS = 1000L
    }
}
