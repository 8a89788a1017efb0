/*
 * Drives the cluster type selection screen. It loads the stored local device configuration, lets a
 * type picked on this screen override the loaded one, and pairs the chosen type with the device
 * name into a config that a submittable sends. The loaded config, the chosen type, the submit
 * state and featureState merge into one content state, which is then joined with the shared sheet
 * state into uiState. Load errors and save errors open bottom sheets on sheetController, while
 * other load results and a starting save close them. After a successful save, supported features
 * are refreshed and handleNavigation picks the next screen from them and the saved cluster type.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import connection.ConnectionStore
import de.telnevio.apps.android.core.extensions.flatMapSuccessToFlow as flatMapSuccess
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.device_installation_universe.interactor.localdevice.ResetPortalPreRegistrationCheckRelatedDataUseCase
import de.telnevio.domain.device_installation_universe.interactor.localdevice.SetLocalDeviceConfigUseCase
import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import de.telnevio.domain.resources.entity.FeatureEntity
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.device.hasFeature
import app.device.hasPortalOrUpdate
import app.di.RepositoryHolder
import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import device.localconfig.LocalDeviceConfig
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import app.device2.GarvaVoRequestType.ComponentId.CurrentDevice
import app.sheet.SheetStateHolder
import submit.SubmittableFactory
import app.featurerepository.FeatureRepository
import app.clustertype.ClusterTypeUiState

/**
 * localPlusIsLoaded is read only at construction and decides whether the config is fetched at all;
 * when it is false, no cluster type is preselected.
 */
class ClusterTypeViewModel(
    localPlusIsLoaded: Boolean,
    internal val navigator: ScreenNavigator2,
    internal val bottomSheet: SheetStateHandler,
    private val sheetController: SheetStateHolder,
    private val localDeviceConfigSource: RepositoryHolder,
    private val localDeviceInteractor: SetLocalDeviceConfigUseCase,
    observeDeviceNameUseCase: ObserveDeviceNameUseCase,
    private val deviceNameProvider: ConnectionStore,
    private val deviceConfigRepository: FeatureRepository,
    private val resetInteractor: ResetPortalPreRegistrationCheckRelatedDataUseCase,
    private val featureResourceInteractor: SupportedFeatureChecker,
) : ViewModel() {
    companion object {
        /**
         * Only PRIMARY and SUB_DEVICE count as a selection; null or any other type gives
         * NoClusterTypeSelectedError.
         */
        internal fun resolveFeatureState(clusterType: ClusterType?): ClusterTypeSelectionResult {
            return when (clusterType) {
                ClusterType.PRIMARY, ClusterType.SUB_DEVICE -> ClusterTypeSelectionResult.Valid.INSTANCE
                else -> ClusterTypeSelectionResult.NoClusterTypeSelectedError.INSTANCE
            }
        }
    }

    /**
     * Has no replay or buffer, so a retry emitted while nothing collects localDeviceConfig is
     * dropped; each delivered emission restarts the fetch.
     */
    private val retryRequests = MutableSharedFlow<Unit>()

    /**
     * Result of a successful save: the refreshed features together with the saved cluster type,
     * which handleNavigation reads to choose the next screen.
     */
    data class NavigationData(
        val supportedFeatures: SupportedFeatures,
        val clusterType: ClusterType
    )

    /**
     * The type picked on this screen; null means nothing has been picked yet, so the loaded
     * config's type is shown instead.
     */
    internal val clusterTypeState: MutableStateFlow<ClusterType?> = MutableStateFlow(null)
    /**
     * Starts as Valid, so the initial uiState carries no validation error before anything is
     * chosen.
     */
    internal val featureState = MutableStateFlow<ClusterTypeSelectionResult>(ClusterTypeSelectionResult.Valid.INSTANCE)

    /**
     * Runs the reset use case only after a successful save; loading, empty and error results do
     * nothing.
     */
    suspend fun handleReset(result: Resource<NavigationData>) {
        if (result is Resource.Success) {
            resetInteractor.execute()
        }
    }

    /**
     * onStart emits once so the first collection fetches without a retry, and flatMapLatest
     * cancels an unfinished fetch when a retry arrives. In onEach, an Error opens the
     * GetClusterTypeFailed sheet and any other result, including Loading, hides the sheet, so
     * starting a retry clears the failure sheet. The flow starts as Loading and stays active for
     * five seconds after the last collector leaves.
     */
    private val localDeviceConfig = retryRequests.onStart { emit(Unit) }.flatMapLatest {
        if (localPlusIsLoaded) {
            localDeviceConfigSource.repository.fetchConfig()
        } else {
            // Without a loaded local config nothing is fetched, and the config carries no cluster
            // type to preselect.
            flowOf(Resource.Empty(null))
        }
    }.onEach { result ->
        when (result) {
            is Resource.Error -> sheetController.setSheetState(
                SheetState.ClusterTypeBottomSheet.GetClusterTypeFailed,
            )
            else -> closeSheet()
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), Resource.Loading(null))

    /**
     * A pick on this screen wins over the loaded config, and a loaded type other than PRIMARY or
     * SUB_DEVICE shows as null. Example: a loaded SUB_DEVICE with no pick shows SUB_DEVICE; after
     * picking PRIMARY, it shows PRIMARY.
     */
    private val displayedClusterType =
        combine(localDeviceConfig, clusterTypeState) { localDeviceConfigResource, clusterTypeState ->
            clusterTypeState
                ?: localDeviceConfigResource.value?.clusterType
                    .takeIf { it == ClusterType.PRIMARY || it == ClusterType.SUB_DEVICE }
        }

    /**
     * The name is taken once. A Success or Error yields a name, falling back to the connection
     * store's default when the value is null. An Empty result ends the flow without a name, so no
     * config is built.
     */
    private val deviceName = observeDeviceNameUseCase
        .execute()
        // stops collecting after the first result that is no longer loading
        .transformWhile {
            emit(it)
            it is Resource.Loading
        }
        .filter { it is Resource.Success || it is Resource.Error }
        .map { name -> name.value ?: deviceNameProvider.defaultDeviceName() }

    /**
     * Emits only complete configs to the submittable, and nothing until both a displayed type and
     * the device name exist.
     */
    private val sendableLocalDeviceConfig = combine(
        displayedClusterType,
        deviceName
    ) { clusterType, deviceName ->
        val featureState = resolveFeatureState(clusterType)
        val shouldHideClusterTypeForEditing = featureState.isEditable()
        // The type is dropped when the validation result reports isEditable() and also when it is
        // null. Only a non-null type with a non-editable result becomes a config.
        val displayedClusterType = clusterType.takeUnless { shouldHideClusterTypeForEditing }
        if (displayedClusterType != null) {
            LocalDeviceConfig(
                clusterType = displayedClusterType,
                deviceName = deviceName,
            )
        } else {
            null
        }
    }.filterNotNull()

    /**
     * The submittable receives the config stream to send and a ClusterTypeConfigMapper over this
     * view model; its state feeds uiState.
     */
    val submittable = SubmittableFactory.create(
        scope = this,
        stateToSend = sendableLocalDeviceConfig,
        sender = ClusterTypeConfigMapper(this)
    )

    val uiState: StateFlow<ClusterTypeUiState> = run {
        val clusterTypeState = combine(
            displayedClusterType,
            localDeviceConfig,
            submittable.state.onEach { handleSheetOnSet(it) },
            featureState
        ) { clusterType, localDeviceConfig, saveState, featureState ->
            val showShmWarning = SupportedFeatureChecker.isFeatureSupportedForApp(featureResourceInteractor, FeatureEntity.UNIVERSE_COMMISSIONING_SHM_INFOBOX)
            when {
                // Loading wins while either the config fetch or the save is in progress. For
                // example, a loaded config with a pending save still shows Loading, carrying the
                // current type and validation result.
                localDeviceConfig is Resource.Loading || saveState is DataState.Loading -> {
                    ClusterTypeState.Loading(
                        clusterType,
                        featureState,
                        showShmWarning
                    )
                }
                else -> {
                    ClusterTypeState.Data(clusterType, featureState, showShmWarning)
                }
            }
        }

        // Content and sheet state are joined last, so a sheet change alone re-emits uiState with
        // unchanged content. Until the first emission, uiState shows Loading with no type, the
        // current featureState, no info box and a hidden sheet.
        combine(
            clusterTypeState,
            sheetController.state
        ) { clusterTypeState, sheetState ->
            ClusterTypeUiState(
                contentState = clusterTypeState,
                sheetState = sheetState
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ClusterTypeUiState(
                contentState = ClusterTypeState.Loading(
                    clusterType = null,
                    validationState = featureState.value,
                    showShmInfoBox = false,
                ),
                sheetState = SheetState.Hidden
            )
        )
    }

    /**
     * Hides any sheet. It is also called on every non-error config result and whenever a save
     * starts loading.
     */
    fun closeSheet() {
        sheetController.setSheetState(SheetState.Hidden)
    }

    /**
     * Launched because emit suspends; the retry only takes effect while localDeviceConfig is being
     * collected.
     */
    fun onGetLocalDeviceConfigFailedRetryClick() {
        viewModelScope.launch {
            retryRequests.emit(Unit)
        }
    }

    /**
     * Saves the config, then on success refreshes supported features and rewraps each result as
     * NavigationData with the saved type, keeping the same Resource variant. flatMapLatest drops
     * an unfinished refresh when the save flow emits again.
     */
    fun setLocalDeviceConfigSubmittable(config: LocalDeviceConfig) =
        localDeviceInteractor.execute(config).flatMapLatest { result ->
            result.flatMapSuccess {
                // A Success must carry a non-null feature set because value!! throws otherwise;
                // the other variants keep a null value when the features have none.
                deviceConfigRepository.refreshSupportedFeatures().map { features ->
                    when (features) {
                        is Resource.Success -> Resource.Success(NavigationData(features.value!!, config.clusterType))
                        is Resource.Loading -> Resource.Loading(
                            features.value?.let { NavigationData(it, config.clusterType) }
                        )
                        is Resource.Empty -> Resource.Empty(
                            features.value?.let { NavigationData(it, config.clusterType) }
                        )
                        is Resource.Error -> Resource.Error(
                            features.reason,
                            features.throwable,
                            features.value?.let { NavigationData(it, config.clusterType) }
                        )
                    }
                }
            }
        }

    /**
     * Only a Success navigates, and its value must be non-null. The branches are checked in order.
     * For example, a SUB_DEVICE with both Devices and Sd2pServer goes to the device manager
     * overview because the first branch wins. A PRIMARY with only Sd2pServer skips the password
     * screen and falls through to the portal check, then to the guide.
     */
    suspend fun handleNavigation(result: Resource<NavigationData>) {
        if (result is Resource.Success) {
            with(result.value!!) {
                when {
                    supportedFeatures.hasFeature(FeatureType.Devices, CurrentDevice) -> {
                        navigator.showScreen(UniverseNavigationRoute.DeviceManagerRoute.DeviceManagerOverviewScreen)
                    }
                    supportedFeatures.hasFeature(FeatureType.Sd2pServer, CurrentDevice) && clusterType == ClusterType.SUB_DEVICE -> {
                        navigator.showScreen(UniverseNavigationRoute.DeviceManagerRoute.SubDevicePasswordScreen)
                        return@with
                    }
                    supportedFeatures.hasPortalOrUpdate() -> {
                        navigator.showScreen(UniverseNavigationRoute.DeviceManagerRoute.PortalServicePermissionsScreen)
                    }
                    else -> {
                        navigator.showScreen(UniverseNavigationRoute.DeviceManagerRoute.GuideScreen)
                    }
                }
            }
        }
    }

    // The save state whose side effects already ran, so a new collection does not repeat them
    private var lastHandledSaveState: Any? = null

    /**
     * Compares by identity, so the same state object replayed to a new collector after uiState
     * restarts is skipped, while a new state object runs again. Error opens the
     * SetClusterTypeFailed sheet, Loading hides the sheet, and any other state leaves it
     * unchanged.
     */
    private fun handleSheetOnSet(saveState: DataState<*>) {
        if (saveState === lastHandledSaveState) return
        lastHandledSaveState = saveState
        when (saveState) {
            is DataState.Error -> sheetController.setSheetState(SheetState.ClusterTypeBottomSheet.SetClusterTypeFailed)
            is DataState.Loading -> closeSheet()
            else -> Unit
        }
    }
}
