/*
 * Runs the location assistance screen. The view writes the location check state and reports
 * permission answers, and uiState turns both into what the screen shows. A permission answer, or a
 * failed check with no answer yet, starts a location update through the use case's repository.
 * When that update ends, when a check finishes without error, or when the user skips, the screen
 * moves on to the customer connection detail screen. Every step hangs off uiState, so none of this
 * runs unless something collects it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.assistance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.Resource
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import commissioning.args.LocationCheckState
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.UpdateLocationUseCase

internal class LocationAssistanceViewModel(
    private val navigator: ScreenNavigator2,
    private val bottomSheet: SheetStateHandler,
    private val updateLocationUseCase: UpdateLocationUseCase,
    private val universeCommissioningMode: UniverseCommissioningMode
) : ViewModel() {

    /**
     * This flow keeps no replay, so a result emitted while nothing collects uiState is lost.
     */
    private val permissionFlow = MutableSharedFlow<Boolean?>()
    private val checkState = MutableStateFlow<LocationCheckState?>(null)
    /**
     * Callers get the mutable flow itself and write the check state straight into it.
     */
    val locationCheckState get() = checkState

    val uiState = combine(
        checkState,
        combine(
            // A leading null lets the combination start before any permission result arrives.
            permissionFlow.onStart { emit(null) },
            checkState.onEach {
                // A check that finished without error needs no assistance, so the screen is left
                // at once.
                if (it?.isChecking == false && it.hasError.not()) {
                    navigateToNextScreen()
                }
            }
        ) { isAllowed, data -> isAllowed to data }
            .flatMapLatest { (isAllowed, data) ->
                when {
                    // There is no permission answer yet but the check failed, so the location is
                    // updated as if the user granted it.
                    isAllowed == null && data?.hasError == true ->
                        updateLocationUseCase.repository.updateLocation(hasUserGrantedLocation = true)

                    isAllowed != null ->
                        updateLocationUseCase.repository.updateLocation(hasUserGrantedLocation = isAllowed)

                    else -> flowOf(Resource.Empty(null))
                }.onEach { res ->
                    when (res) {
                        is Resource.Empty<*>, is Resource.Loading<*> -> Unit
                        is Resource.Error<*>, is Resource.Success<*> -> {
                            // Success and Error both end this screen; Empty and Loading leave it
                            // open.
                            navigateToNextScreen()
                        }
                    }
                }
            }
            .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)
    ) { data, status ->
        if (data?.isChecking == true && data.hasError.not()) {
            // The assistance content shows only while a check runs without error. Its flag is true
            // while the repository update is loading.
            AssistanceState.Assistance(status is Resource.Loading<*>)
        } else {
            AssistanceState.InitLoading.INSTANCE
        }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AssistanceState.InitLoading.INSTANCE)

    /**
     * The emit runs in a coroutine because emit suspends until the collector in uiState takes the
     * value.
     */
    fun onPermissionResult(isGranted: Boolean) {
        viewModelScope.launch {
            permissionFlow.emit(isGranted)
        }
    }

    fun onBackClick() = navigator.navigateBack()

    /** Asks whether to leave the installation (the installation-wide close sheet). */
    fun onCloseClick() = bottomSheet.updateSheetState(SheetState.SheetStateKind.SheetStateWithTexts)

    fun onSkipClick() = navigateToNextScreen()

    private fun navigateToNextScreen() {
        navigator.showScreen(UniverseNavigationRoute.CustomerConnectionAssistanceAltRoute.CustomerConnectionAssistanceDetailScreen(universeCommissioningMode))
    }
}
