/*
 * Backs a screen where the installer picks a backup type and saves it. The selection lives in a
 * state flow seeded from the nav args. Saving hands the selection to a submittable, which runs the
 * save and then the reserve-disabling step alongside a battery lookup, and merges both into one
 * result. That result's state, the selection and the bottom sheet state combine into the UI state,
 * while side effects show or hide the retry sheet. Once the save succeeds, the chosen type's
 * ordinal decides between going back and opening the battery reserve screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import backuptype.SetBackupTypeUseCase
import batteryreserve.BatteryReserveUseCase
import app.session3.CommissioningTracker
import de.telnevio.apps.android.core.extensions.flatMapSuccessToFlow as flatMapOnSuccess
import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.domain.device_installation_universe.interactor.energymanagment.CheckBackupReserveSupportedUseCase
import app.repository2.SettingsHolder
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.device.DeviceRange
import app.device.FeatureChecks
import app.navigation2.UniverseNavigationRoute
import app.navigation2.ScreenNavigator2
import app.apierror.Resource
import resource.ResourceError
import app.apierror.DataState
import de.telnevio.apps.android.universe.repository.common.factory.mapResource as mapData
import app.sheet.SheetStateHolder
import submit.SubmittableFactory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class BackupSettingsViewModel(
    private val navArgs: BackupSettingsNavArgs,
    val navigator: ScreenNavigator2,
    val sheetStateHolder: SheetStateHolder,
    val bottomSheetStateHandler: SheetStateHandler,
    batteryReserveUseCase: BatteryReserveUseCase,
    private val settingsHolder: SettingsHolder,
    submitUseCase: SetBackupTypeUseCase,
    commissioningTracker: CommissioningTracker,
    profileHolder: CheckBackupReserveSupportedUseCase,
) : ViewModel() {

    /**
     * Seeded with the configured current type; setBackupType is its only writer, and both the UI
     * state and the submittable read it.
     */
    private val navArgsState = MutableStateFlow(navArgs.configuration.currentTalviDorType)

    /**
     * Carries the saved type and the first battery, if any; the save branch always builds it with
     * a null battery, and only the battery branch fills one in.
     */
    data class BackupSubmitData(val selectedBackupType: TalviDorType, val battery: DeviceRange?)

    // Disables the backup battery reserve where the feature check requires it, otherwise succeeds right away.
    private val submitFlow = commissioningTracker.credentials.supportedFeatures()
        .flatMapLatest { isBackupCommissioning ->
            if (FeatureChecks.hasWelbeDex(isBackupCommissioning)) {
                // Re-evaluated whenever the supported features emit; flatMapLatest drops an
                // in-flight disable when they change.
                disableCalroNorReserveFlow(profileHolder)
            } else {
                flowOf(Resource.Success(Unit))
            }
        }


    /**
     * Its state feeds uiState below; the lambda it receives turns a selected type into the merged
     * save result.
     */
    val submittable = SubmittableFactory
        .create(
            this,
            navArgsState,
            setBackupSubmittable(batteryReserveUseCase, submitUseCase),
        )

    // The save state whose side effects already ran, so a new collection does not repeat them
    private var lastHandledSaveState: Any? = null

    /**
     * An error keeps the selection but drops the type list, unlike Data and Loading. Before the
     * first subscriber it holds Empty, and WhileSubscribed stops the upstream when the last
     * subscriber leaves.
     */
    internal val uiState = combine(
        navArgsState,
        submittable.state.onEach {
            // Compared by identity, so an equal but newly emitted state still updates the sheet.
            if (it === lastHandledSaveState) return@onEach
            lastHandledSaveState = it
            when (it) {
                is DataState.Error -> sheetStateHolder.setState(SheetState.Failed.Retry)
                is DataState.Loading -> sheetStateHolder.setState(SheetState.Hidden)
                else -> Unit
            }
        },
        sheetStateHolder.state,
    ) { selectedBackupType, setBackupFlowState, bottomSheetState ->
        when (setBackupFlowState) {
            is DataState.Empty,
            is DataState.Idle,
            is DataState.Success,
            -> BackupSettingsState.Data(
                backupType = selectedBackupType,
                backupTypes = navArgs.configuration.availableTalviDorTypes,
                sheetState = bottomSheetState,
            )

            is DataState.Error -> BackupSettingsState.Error(
                backupType = selectedBackupType,
                sheetState = bottomSheetState,
            )

            is DataState.Loading -> BackupSettingsState.Loading(
                backupType = selectedBackupType,
                backupTypes = navArgs.configuration.availableTalviDorTypes,
                sheetState = bottomSheetState,
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = BackupSettingsState.Empty(),
    )

    private fun setBackupSubmittable(
        batteryReserveUseCase: BatteryReserveUseCase,
        submitUseCase: SetBackupTypeUseCase,
    ): (TalviDorType) -> Flow<Resource<BackupSubmitData>> = { type ->
        combine(
            submitUseCase.execute(type).flatMapLatest { subscribedState ->
                subscribedState.flatMapOnSuccess {
                    // The reserve step starts only after the save succeeds; its success is rebuilt
                    // with a null battery, which the combine below never returns.
                    submitFlow.map { reserveState -> reserveState.mapData { BackupSubmitData(type, null) } }
                }
            },
            batteryReserveUseCase.execute().map { batteriesState ->
                val battery = batteriesState.value?.firstOrNull()
                // firstOrNull yields null for an empty or missing list, so a save can succeed with
                // no battery.
                batteriesState.mapData { BackupSubmitData(type, battery) }
            },
        ) { submitState, batteriesState ->
            when {
                // Loading wins over everything; for example, a finished save with batteries still
                // loading reports Loading.
                submitState is Resource.Loading || batteriesState is Resource.Loading -> Resource.Loading(null)
                // A save error is checked before a battery error, so when both fail the generic
                // error wins and the screen does not go back.
                submitState is Resource.Error -> Resource.Error()
                batteriesState is Resource.Error -> Resource.Error(ResourceError.NotAvailable)
                // The submit side's data is dropped, because the battery side carries both the
                // type and the battery. Any other mix, such as an Empty side, also yields the
                // battery state.
                submitState is Resource.Success && batteriesState is Resource.Success -> batteriesState
                else -> batteriesState
            }
        }.onEach { result ->
            when (result) {
                is Resource.Empty,
                is Resource.Loading,
                -> Unit

                is Resource.Error -> if (result.reason == ResourceError.NotAvailable) {
                    // Only the battery lookup's NotAvailable error leaves the screen; any other
                    // error stays on it.
                    navigator.navigateBack()
                }

                // Only the second and third backup types may continue to the battery reserve screen.
                is Resource.Success -> when (result.value!!.selectedBackupType.ordinal) {
                    // The first type never opens the reserve screen.
                    0 -> navigator.navigateBack()
                    1, 2 -> if (navArgs.isBackupReserveConfigurable) {
                        // Only reached for ordinals 1 and 2 when the nav args ask for it; the
                        // first battery's capacity, possibly null, is passed on.
                        navigator.navigate(UniverseNavigationRoute.CalroNorReserveRoute.CalroNorReserveScreen(result.value!!.battery?.capacity))
                    } else {
                        navigator.navigateBack()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Asks whether a backup reserve is supported and disables it only on an explicit true; a false
     * or null answer succeeds with Unit.
     */
    private fun disableCalroNorReserveFlow(checkBackupReserveSupportedUseCase: CheckBackupReserveSupportedUseCase) =
        checkBackupReserveSupportedUseCase.execute()
            .flatMapLatest { subscribedState ->
                subscribedState.flatMapOnSuccess { success ->
                    if (success.value == true) {
                        settingsHolder.disableBackupReserve()
                    } else {
                        flowOf(Resource.Success(Unit))
                    }
                }
            }

    /** The type the installer chose: the list shows it selected and save writes it. */
    fun setBackupType(backupType: TalviDorType) {
        // Changing the selection flows straight into uiState; nothing is saved until the
        // submittable runs.
        navArgsState.value = backupType
    }
}
