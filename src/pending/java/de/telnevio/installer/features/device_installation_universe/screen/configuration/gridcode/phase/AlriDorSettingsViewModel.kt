/*
 * Builds the screen state for picking grid phase codes for the current device and each non-primary
 * sub-device, and submits those picks. In init, several use-case and repository flows are combined
 * into one AppResult<FetchData> for the current device. Sub-devices fan out to one fetch flow
 * each, and those flows merge into a keyed map. Both results are joined with the user's picks from
 * currentPhaseFlow and userPhaseMap, turned into AlriDorItem values, and passed to both the
 * submittable and uiState. Side effects ride on these flows: a successful load or a started submit
 * hides the bottom sheet, and a successful submit navigates back.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import Hf.GetAppliedInverterPhasesUseCase
import Hf.GetCountryUseCase
import Hf.GetNationalStandardsOptionsUseCase
import Rf.ComponentRepository
import Rf.ConfigRepository
import Rf.GetDeviceListUseCase
import Rf.GetInverterPhaseAssignmentsUseCase
import Rf.InverterPhaseAssignmentRepository
import Wf.ImageRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.AppResult
import loadstate.SubmitState
import de.telnevio.apps.android.core.SubmittableImpl
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import de.telnevio.domain.device_installation_universe.interactor.device.InstallationRepository
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.getTypedScreenScopedBottomSheetStateOrHidden
import f9.mapToFlow
import de.telnevio.apps.android.core.flow.combine
import submission.submittable
import ii.FetchData
import ii.AlriDorConfigs
import ii.AlriDorItem
import ii.AlriDorSettingsUiState
import ii.AlriDorUiConfigs
import ii.SubmitGridPhases
import ii.UserPhaseSelections
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import pf.CountryCodeEntry
import qh.Navigator
import ya.PhaseAssignmentId

class AlriDorSettingsViewModel(
    val navigator: Navigator,
    val bottomSheetController: BottomSheetController,
    softwareLicenseUseCase: GetNationalStandardsOptionsUseCase,
    getAppliedInverterPhasesUseCase: GetAppliedInverterPhasesUseCase,
    countryUseCase: GetCountryUseCase,
    deviceUseCase: GetDeviceListUseCase,
    val getInverterPhaseAssignmentsUseCase: GetInverterPhaseAssignmentsUseCase,
    installationRepository: InstallationRepository,
    val phaseRepository: InverterPhaseAssignmentRepository,
    configRepository: ConfigRepository,
    componentRepository: ComponentRepository,
    imageRepository: ImageRepository
) :
    ViewModel()
{

    val currentPhaseFlow: MutableStateFlow<String?>
    val userSelectedPhase: MutableStateFlow<Boolean>
    val deviceNameFlow: Flow<String>
    val imageIdentifierFlow: Flow<ImageIdentifier>
    val clusterTypeFlow: Flow<ClusterType>
    /**
     * The value itself is ignored, but a changed value restarts every per-sub-device fetch through
     * flatMapLatest. Setting the same value again emits nothing, because MutableStateFlow skips
     * equal values.
     */
    val deviceIdFlow: MutableStateFlow<Boolean>
    /**
     * Phase picks for sub-devices, keyed like the map in subDevicesConfigsFlow. A key missing here
     * leaves that sub-device on its default or first code.
     */
    val userPhaseMap: MutableStateFlow<Map<String, PhaseAssignmentId>>
    val subDevicesConfigsFlow: StateFlow<AppResult<Map<String, FetchData>>>
    val submittableImpl: SubmittableImpl
    val uiState: StateFlow<AlriDorSettingsUiState>

    init {
        val sheetStateFlow =
            bottomSheetController.getTypedScreenScopedBottomSheetStateOrHidden<SheetState.AlriDorSheet>()
        // Null means the user has not picked a phase yet. toAlriDorItem then falls back to the
        // default or first entry.
        currentPhaseFlow = MutableStateFlow(null)
        // Acts only as a reload trigger: the lambdas below ignore its Boolean, but each new value
        // restarts both the phase-assignment request and the device-list request.
        userSelectedPhase = MutableStateFlow(true)
        deviceNameFlow = softwareLicenseUseCase()
        val appliedPhasesFlow = getAppliedInverterPhasesUseCase()
        imageIdentifierFlow = countryUseCase()
        clusterTypeFlow = imageRepository()

        // The lambda receives the six flows by position, so appliedPhasesFlow arrives as
        // countryCode and the phase-assignment flow arrives as phases. fetchData then takes them
        // in yet another order, so reordering any list here changes which result lands where.
        val currentDeviceFetchDataFlow = combine(
            deviceNameFlow,
            appliedPhasesFlow,
            userSelectedPhase.flatMapLatest {
                getInverterPhaseAssignmentsUseCase.execute(ComponentIdConfig.CurrentDevice)
            },
            userSelectedPhase
                .flatMapLatest { deviceUseCase() }
                .catch { emit(AppResult.Failure()) },
            imageIdentifierFlow,
            clusterTypeFlow
        ) { name, countryCode, phases, selectedPhase, identifier, clusterType ->
            fetchData(phases, selectedPhase, countryCode, identifier, name, clusterType == ClusterType.PRIMARY)
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = AppResult.Loading(null)
            )

        deviceIdFlow = MutableStateFlow(true)
        userPhaseMap = MutableStateFlow(emptyMap())

        // Primary devices are dropped, so only sub-devices are listed. With none left, the result
        // is Empty(null) rather than Loading, and uiState then renders the screen without a
        // sub-device list.
        subDevicesConfigsFlow = installationRepository()
            .map { devices -> devices.filter { it.clusterType != ClusterType.PRIMARY } }
            .flatMapLatest { subDevices ->
                if (subDevices.isEmpty()) {
                    flowOf(AppResult.Empty<Map<String, FetchData>>(null))
                } else {
                    deviceIdFlow.flatMapLatest {
                        // Results arrive as an array in sub-device order and are merged into one
                        // map by collectSubDeviceConfigs.
                        combine(subDevices.map { subDevice -> phaseRepository.getSubDeviceFetchData(subDevice) }) { results ->
                            AppResult.Success<Map<String, FetchData>>(collectSubDeviceConfigs(results))
                        }
                    }
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = AppResult.Loading(null)
            )

        // Any change to the current device's pick or to the sub-device map re-runs the item
        // mapping below without refetching data.
        val userPhaseSelectionsFlow = combine(currentPhaseFlow, userPhaseMap, ::UserPhaseSelections)

        // Each current-device result is paired with the sub-device result before mapping.
        // flatMapLatest drops the previous inner flow whenever the current device emits again.
        val allUiConfigsResultFlow = combine(
            currentDeviceFetchDataFlow
                .flatMapLatest { currentDeviceResult ->
                    currentDeviceResult.mapToFlow { subDevicesConfigsFlow }
                        .map { subDevicesResult -> AlriDorConfigs(currentDeviceResult, subDevicesResult) }
                }
                .handleSheetStateOnGetPhases(),
            userPhaseSelectionsFlow
        ) { configs, selections ->
            fun Map<String, FetchData>.toSubDeviceItems(): List<Pair<String, AlriDorItem>> =
                map { (key, fetchData) ->
                    key to fetchData.toAlriDorItem(selections.subDevicePhases[key]?.code)
                }

            // Each AppResult state is kept as it is and only its payload is converted. So a
            // Loading or Failure that still carries earlier data keeps showing that data, with the
            // user's pick applied.
            val currentDevice: AppResult<AlriDorItem> = when (val result = configs.currentDevice) {
                is AppResult.Success ->
                    AppResult.Success(result.value.toAlriDorItem(selections.currentDevicePhase))

                is AppResult.Loading ->
                    AppResult.Loading(result.value?.toAlriDorItem(selections.currentDevicePhase))

                is AppResult.Empty ->
                    AppResult.Empty(result.value?.toAlriDorItem(selections.currentDevicePhase))

                is AppResult.Failure ->
                    AppResult.Failure(
                        result.error,
                        result.value?.toAlriDorItem(selections.currentDevicePhase),
                        result.cause
                    )
            }

            // Sub-device items follow the map's iteration order, as pairs of key and item.
            val subDevices: AppResult<List<Pair<String, AlriDorItem>>> = when (val result = configs.subDevices) {
                is AppResult.Success -> AppResult.Success(result.value.toSubDeviceItems())
                is AppResult.Loading -> AppResult.Loading(result.value?.toSubDeviceItems())
                is AppResult.Empty -> AppResult.Empty(result.value?.toSubDeviceItems())
                is AppResult.Failure ->
                    AppResult.Failure(result.error, result.value?.toSubDeviceItems(), result.cause)
            }

            AlriDorUiConfigs(currentDevice, subDevices)
        }

        // SubmitGridPhases receives this view model together with the repositories. The resulting
        // submitState drives uiState as well as the sheet and navigation side effects.
        submittableImpl = submittable(
            allUiConfigsResultFlow,
            SubmitGridPhases(componentRepository, this, configRepository)
        )

        uiState = combine(
            sheetStateFlow,
            allUiConfigsResultFlow,
            submittableImpl.submitState
                .handleSheetStateOnSetPhases()
                .handleNavigationOnSetPhases()
        ) { sheetState, uiConfigs, submitState ->
            val currentDevice = uiConfigs.currentDevice
            val subDevices = uiConfigs.subDevices
            // The order of checks decides the screen. Any Loading wins over everything else. With
            // currentDevice Success and subDevices Empty(null), content is Success(item,
            // emptyList()). A current-device Empty or Failure gives Error whatever the sub-devices
            // hold. Any submit state other than Idle shows Submitting.
            val content = when {
                currentDevice is AppResult.Loading -> PhaseUiState.Loading
                subDevices is AppResult.Loading -> PhaseUiState.Loading
                currentDevice is AppResult.Success -> when (submitState) {
                    is SubmitState.Idle ->
                        PhaseUiState.Success(currentDevice.value, subDevices.value ?: emptyList())

                    else ->
                        PhaseUiState.Submitting(currentDevice.value, subDevices.value ?: emptyList())
                }

                else -> PhaseUiState.Error
            }
            AlriDorSettingsUiState(content, sheetState)
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = AlriDorSettingsUiState(PhaseUiState.Loading, SheetState.Hidden)
            )
    }

    /**
     * Hides the sheet on every Success that reaches this operator, including repeats after a
     * reload, but only while something collects the flow.
     */
    private fun Flow<AlriDorConfigs>.handleSheetStateOnGetPhases(): Flow<AlriDorConfigs> =
        onEach { configs ->
            if (configs.currentDevice is AppResult.Success) {
                bottomSheetController.hideScreenScopedBottomSheet()
            }
        }

    private fun Flow<SubmitState>.handleSheetStateOnSetPhases(): Flow<SubmitState> =
        onEach { submitState ->
            if (submitState is SubmitState.Loading) {
                bottomSheetController.hideScreenScopedBottomSheet()
            }
        }

    /**
     * Navigation happens as a side effect of collecting uiState, so without a collector a Success
     * triggers no navigation.
     */
    private fun Flow<SubmitState>.handleNavigationOnSetPhases(): Flow<SubmitState> =
        onEach { submitState ->
            if (submitState is SubmitState.Success) {
                navigator.navigateBack()
            }
        }

    /**
     * Results without a value, such as a Loading that carries no data, are dropped rather than
     * failing the map. If two results share a key, associate keeps the later one.
     */
    private fun collectSubDeviceConfigs(
        results: Array<out AppResult<Pair<String, FetchData>>>
    ): Map<String, FetchData> = results
        .mapNotNull { it.value }
        .associate { it }

    private fun fetchData(
        phasesResult: AppResult<List<CountryCodeEntry>>,
        selectedPhaseResult: AppResult<PhaseAssignmentId>,
        countryCodeResult: AppResult<String>,
        identifier: ImageIdentifier,
        name: String,
        primary: Boolean
    ): AppResult<FetchData> {
        // Loading is checked first, so phases Loading with a selection Failure still gives
        // Loading. An Empty result or an empty entry list gives Failure. countryCodeResult is
        // never checked, so only its value, possibly null, is passed on.
        return when {
            phasesResult is AppResult.Loading || selectedPhaseResult is AppResult.Loading ->
                AppResult.Loading(null)

            phasesResult is AppResult.Failure || phasesResult is AppResult.Empty ->
                AppResult.Failure()

            else -> {
                val countries = phasesResult.value
                if (countries.isNullOrEmpty()) {
                    AppResult.Failure()
                } else {
                    AppResult.Success(
                        FetchData(
                            countries,
                            selectedPhaseResult.value?.code,
                            name,
                            countryCodeResult.value,
                            identifier,
                            primary
                        )
                    )
                }
            }
        }
    }

    // Falls back to the default code and then to the first entry when the selection is not available.
    private fun FetchData.toAlriDorItem(selectedCode: String?): AlriDorItem {

        // Example: with entries A and B and defaultCode B, a selection of C yields B and a
        // selection of A yields A. With no selection and no default the result is A, and an empty
        // list yields null.
        val currentSelectedCode = when {
            countries.any { selectedCode != null && it.code == selectedCode } -> selectedCode
            countries.any { defaultCode != null && it.code == defaultCode } -> defaultCode
            else -> countries.firstOrNull()?.code
        }

        return AlriDorItem(
            countries,
            currentSelectedCode,
            name,
            countryCode,
            identifier,
            primary
        )
    }

}
