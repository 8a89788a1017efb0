/*
 * Runs a check of the device's system time before the user leaves the connection overview, either
 * back to the main menu or on to setting up the next device. The button callbacks push an action
 * into a shared trigger. systemTimeState combines each trigger with the previous action, runs the
 * check-and-set flow for it and reports whether that flow is currently loading. The sheet changes
 * and navigation happen inside that flow, so they only run while systemTimeState is collected.
 * Only PreCommissioningNetwork does any work; every other mode yields a single null, which maps to
 * false.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import kotlinx.coroutines.CoroutineScope as FactoryScope
import de.telnevio.apps.android.core.extensions.flatMapSuccessToFlow as flatMapSuccess
import de.telnevio.domain.device_installation_universe.interactor.time.CheckSystemTimeValidUseCase
import de.telnevio.domain.device_installation_universe.interactor.time.DeviceEventHandler
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.apierror.Resource
import app.apierror.mapToUnit
import app.sheet.SheetStateHolder

internal class ConnectionSystemTimeSubmissionStateFactory(
    private val scope: FactoryScope,
    private val bottomSheetController: SheetStateHolder,
    private val router: ScreenNavigator2,
    private val universeCommissioningMode: UniverseCommissioningMode,
    private val systemTimeUseCases: CheckSystemTimeValidUseCase,
    private val systemTimeSetter: DeviceEventHandler,
    private val onBack: () -> Unit,
) {

    /**
     * Has no replay, so an action emitted while systemTimeState has no active collector is lost;
     * null stands for a retry.
     */
    private val manualContinueTrigger = MutableSharedFlow<BrareDexAction?>()

    // A retry emits null, which re-runs the last requested action.
    val systemTimeState: SharedFlow<Boolean> = manualContinueTrigger.runningReduce { accumulator, value -> value ?: accumulator }
        .flatMapLatest { systemTimeFlow(it) }
        .map { it is Resource.Loading }
        .onStart { emit(false) }
        .distinctUntilChanged()
        .shareIn(scope = scope, started = SharingStarted.Lazily, replay = 1)

    /**
     * flatMapLatest calls this for each combined action, cancelling a check still in flight.
     * Trace: SetupNextDevice arrives, the check reports false, and the setter emits Loading then
     * Error. The state goes true then false and the error sheet shows. A retry emits null,
     * runningReduce yields SetupNextDevice again, and the check reruns.
     */
    private fun systemTimeFlow(action: BrareDexAction?) = when (universeCommissioningMode) {
        UniverseCommissioningMode.Commissioning -> flowOf(null)

        // The action is null only when the very first trigger is a retry, because runningReduce
        // has no earlier action to fall back on; then nothing runs.
        UniverseCommissioningMode.PreCommissioningNetwork -> if (action != null) {
            systemTimeUseCases.execute().flatMapLatest {
                this.setSystemTimeIfNecessary(action, it)
            }
                .distinctUntilChanged()
                .onEach { this.handleManualNavigation(it) }
                .onEach { this.handleSheetStateForSystemTime(it) }
        } else flowOf(null)

        UniverseCommissioningMode.FirmwareUpdate -> flowOf(null)
        UniverseCommissioningMode.Selftest -> flowOf(null)
    }

    /**
     * When the check's value is true, the check's own resource is passed on; otherwise the device
     * time is set to the phone's current epoch milliseconds.
     */
    private suspend fun setSystemTimeIfNecessary(
        action: BrareDexAction,
        it: Resource<Boolean>
    ): Flow<Resource<BrareDexAction>> = it.flatMapSuccess { success ->
        val flow = if (success.value == true) flowOf(it.mapToUnit())
        else systemTimeSetter.setSystemTime(System.currentTimeMillis())

        // Re-tags each result with the requested action so that navigation knows the destination.
        // Success always carries the action, while Empty, Loading and Error keep a null value
        // null.
        flow.map { res ->
            when (res) {
                is Resource.Empty -> if (res.value != null) Resource.Empty(action) else Resource.Empty(null)
                is Resource.Loading -> if (res.value != null) Resource.Loading(action) else Resource.Loading(null)
                is Resource.Success -> Resource.Success(action)
                is Resource.Error -> if (res.value != null) Resource.Error(
                    reason = res.reason,
                    throwable = res.throwable,
                    value = action
                ) else Resource.Error(
                    reason = res.reason,
                    throwable = res.throwable,
                    value = null
                )
            }

        }
    }

    private fun handleSheetStateForSystemTime(result: Resource<BrareDexAction>) = when (universeCommissioningMode) {
        UniverseCommissioningMode.Commissioning -> {
            /* nothing to do here */
        }

        // Loading and Success both hide the sheet, so a retried check that is running clears the
        // earlier error sheet.
        UniverseCommissioningMode.PreCommissioningNetwork -> if (result is Resource.Error) {
            bottomSheetController.setSheetState(SheetState.UniverseBrareDex.SystemTime.Error)
        } else {
            bottomSheetController.setSheetState(SheetState.Hidden)
        }

        UniverseCommissioningMode.FirmwareUpdate, UniverseCommissioningMode.Selftest -> {
            /* nothing to do here */
        }
    }


    private fun handleManualNavigation(result: Resource<BrareDexAction>) {
        if (result is Resource.Success) {
            // Navigation happens only once the time was already valid or was set successfully.
            val action = result.value ?: return
            when (action) {
                is BrareDexAction.BackToMainMenu -> onBack()
                is BrareDexAction.SetupNextDevice -> router.showScreen(
                    UniverseNavigationRoute.DeviceInitializationRoute.CustomerConnectionAssistanceInitScreen(
                        universeCommissioningMode
                    )
                )
            }
        }
    }

    fun onInitiateGoBackToMainMenu() {
        scope.launch {
            // Unlike the other triggers, this leaves the sheet as it is until results arrive.
            manualContinueTrigger.emit(BrareDexAction.BackToMainMenu.INSTANCE)
        }
    }

    fun onSetupNextDevice() {
        scope.launch {
            bottomSheetController.setSheetState(SheetState.Hidden)
            manualContinueTrigger.emit(BrareDexAction.SetupNextDevice.INSTANCE)
        }
    }

    fun onSystemTimeErrorRetryClick() {
        scope.launch {
            bottomSheetController.setSheetState(SheetState.Hidden)
            // Null makes runningReduce reuse the last action, so the same destination is checked
            // again.
            manualContinueTrigger.emit(null)
        }
    }
}
