package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import energy.management.WelbeDexConfigurationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.repository2.DeviceHolder
import app.repository2.InverterHolder
import app.sheet.SheetStateHolder
import submit.SubmittableFactory
import backup.battery.reserve.ContentState
import backup.battery.reserve.CalroNorReserveUiState as BackupBatteryReserveUiState

class CalroNorReserveViewModel(
    val navigationEvents: ScreenNavigator2,
    val sheetController: SheetStateHolder,
    val bottomSheetState: SheetStateHandler,
    private val batteryCapacity: Int?,
    deviceHolder: DeviceHolder,
    val energyManager: InverterHolder,
) : ViewModel() {

    private val retryTrigger = MutableSharedFlow<Boolean>()
    /**
     * Null means the user has not picked a value; the slider then follows the loaded reserve.
     */
    val displayedSliderPercent = MutableStateFlow<Int?>(null)

    // Loads the configuration once on start and again on every retry request.
    private val welbeDexFlow: Flow<Resource<WelbeDexConfigurationState>> = retryTrigger
        .onStart { emit(false) }
        .flatMapLatest {
            // The first load passes false and each retry passes true; flatMapLatest cancels a
            // still-running request when a retry arrives.
            deviceHolder.repository.getWelbeDexConfiguration(it).onEach { resource ->
                when(resource) {
                    is Resource.Loading, is Resource.Empty, is Resource.Success -> {
                        // Loading and Success also hide the sheet, so a retry that starts loading
                        // dismisses the error sheet shown for the previous failure.
                        sheetController.setSheetState(SheetState.Hidden)
                    }
                    is Resource.Error -> {
                        sheetController.setSheetState(SheetState.Error.GetReserveFailed)
                    }
                }
        }}

    // Share the flow so that all collectors reuse the same request
    private val welbeDexState: SharedFlow<Resource<WelbeDexConfigurationState>> =
        welbeDexFlow.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    // The slider shows the user's selection if any, else the stored reserve, else 20 %
    private val latestSliderPercent: Flow<Int> = welbeDexState.flatMapLatest { resource ->
        val apiPercent = resource.value
            ?.welbeDexConfiguration
            ?.value
            ?.backupReserve
            ?.reservePercent
            ?: 20

        // A null selection falls back to the stored value, so setting displayedSliderPercent back
        // to null shows the reserve from the API again.
        displayedSliderPercent.map { dragInProgress ->
            dragInProgress ?: apiPercent
        }
    }


    val submittable = SubmittableFactory.create(
        this,
        latestSliderPercent,
        SetBackupReserveHandler(this),
    )


    val uiState = combine(

        latestSliderPercent,                   // current slider value
        welbeDexState,                  // async API data (Loading / Empty / Error / Success)
        submittable.state,                      // submission state
        sheetController.state,                  // bottom sheet state

        // Combine logic: determine UI state based on API loading status vs submission status
    ) { percent, resource, submitState, sheetState ->

        // Should show loading spinner while the API is fetching the data
        val isApiLoading = resource is Resource.Loading

        // If API is loading, return Loading UI immediately
        if (isApiLoading) {
            // Loading replaces the whole page, so the slider and submit progress are hidden until
            // the data arrives.
            return@combine BackupBatteryReserveUiState(
                contentState = ContentState.InitLoading,
                sheetState = sheetState
            )
        }

        // Otherwise, build the content UI
        val backupReservePercent = percent
        // Energy is the percent share of the capacity, e.g. 30 % of 10000 gives 3000.0; with no
        // capacity it stays null.
        val backupReserveEnergy = batteryCapacity?.let { (backupReservePercent / 100.0) * it }

        BackupBatteryReserveUiState(
            contentState = ContentState.Data(
                reserveInPercent = backupReservePercent,
                reserveInWh = backupReserveEnergy,
                // Shows progress while the value is being submitted
                isSetLoading = submitState is DataState.Loading
            ),
            sheetState = sheetState
        )

    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = BackupBatteryReserveUiState(
            contentState = ContentState.InitLoading,
            sheetState = SheetState.Hidden
        )
    )

    /**
     * Sheet handling for the submit result: any non-error result hides the sheet, and an error
     * shows the set-reserve failure sheet.
     */
    fun <T> handleSetBackupReserveSheetWithResult(flow: Flow<Resource<T>>): Flow<Resource<T>> = flow.onEach { resource ->
        when(resource) {
            is Resource.Loading, is Resource.Empty, is Resource.Success -> {
                sheetController.setSheetState(SheetState.Hidden)
            }
            is Resource.Error -> {
                sheetController.setSheetState(SheetState.Error.SetReserveFailed)
            }
        }
    }

    /**
     * Navigates to the configuration overview on every item the flow emits, not only once.
     */
    fun <T> handleNavigationWithResult(flow: Flow<T>): Flow<T> = flow.onEach {
        navigationEvents.navigate(UniverseNavigationRoute.UniverseConfigurationRoute.UniverseConfigurationScreen)
    }

    fun onRetryGetBackupReserveClick() {
        // emit on a SharedFlow without replay suspends until collectors take it, so it runs in a
        // coroutine; with no collectors the retry is lost.
        viewModelScope.launch {
            retryTrigger.emit(true)
        }
    }
}
