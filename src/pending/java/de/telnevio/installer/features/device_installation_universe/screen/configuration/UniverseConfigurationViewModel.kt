/*
 * Builds the configuration overview's screen state from a set of item factories, each of which
 * turns the supported features and its own data sources into one item state. A reload flag drives
 * the cycle. It starts as true, the reload click sets it true again, and it is set false once no
 * item is loading. The meter flow and the grid setting, battery, prisaTix, communication and
 * reactive power factories all follow the distinct reload flow. While the flag is true, each
 * change in the item states updates the bottom sheet, and uiState merges the item states with the
 * device name, cluster type, image, sheet and first validation error.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.holder2.AnswerHolder
import battery.BatteryOverview
import de.telnevio.apps.android.core.flow.combine
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.backup.ObserveTalviDorConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.battery.PollBatteriesUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.ObserveEnrichedGarvaVoConfigUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.core.ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.meta.ObserveEnrichedReactivePowerMetaConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.meter.InitializeMetersUseCase
import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import de.telnevio.domain.extensions.onFirst
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.BatteryItemFactory
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.CommunicationItemFactory
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.DeviceImageItemFactory
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.DeviceNameItemFactory
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.EnergyMeterItemFactory
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.PrisaTixItemFactory
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.GridSettingItemFactory
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ReactivePowerItemFactory
import de.telnevio.installer.features.device_installation_universe.screen.configuration.validation.gridconnectionrule.PrisaTixRuleSettingsItemValidator
import devicestate.DeviceStateInteractor
import domain.features.SupportedFeatures
import featuresupport.isFeatureSupported
import kotlinx.coroutines.flow.combine
import app.ixrato.DalroMexObserver
import app.repository2.ConfigHolder
import app.repository2.DeviceHolder
import app.repository2.EventHolder
import app.repository2.ProfileHolder
import itemstate.ItemError
import installation.state.ItemState
import itemvalidation.SettingsItemValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.Navigator
import requirement.FeatureRequirement
import app.apierror.Resource
import app.di.ServiceHolder
import config.SessionHolder
import app.settings2.SettingsHolder
import app.sheet.SheetStateHolder
import sheetsource.BottomSheetStateSource
import app.session3.CommissioningTracker
import udref.UdRefSource
import uistate.ReloadComparator
import app.navigation.args.UniverseConfigurationUiState

/**
 * Constructor arguments without val are used only while the flows and factories below are being
 * built.
 */
class UniverseConfigurationViewModel(
    private val navigator: Navigator,
    private val bottomSheetController: BottomSheetController,
    private val sheetStateHolder: SheetStateHolder,
    private val prisaTixRuleValidator: PrisaTixRuleSettingsItemValidator,
    private val itemValidator: SettingsItemValidator,
    bottomSheetStateSource: BottomSheetStateSource,
    initializeMetersUseCase: InitializeMetersUseCase,
    batteryPollSource: PollBatteriesUseCase,
    observeTalviDorConfigurationUseCase: ObserveTalviDorConfigurationUseCase,
    settingsHolder: SettingsHolder,
    deviceStateInteractor: DeviceStateInteractor,
    deviceHolder: DeviceHolder,
    profileHolder: ProfileHolder,
    eventHolder: EventHolder,
    configHolder: ConfigHolder,
    answerHolder: AnswerHolder,
    observeDeviceNameUseCase: ObserveDeviceNameUseCase,
    commissioningTracker: CommissioningTracker,
    serviceHolder: ServiceHolder,
    observeDeviceImageUseCase: ObserveDeviceImageUseCase,
    observeEnrichedGmsCoreReactivePowerConfigurationUseCase: ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase,
    observeEnrichedReactivePowerMetaConfigurationUseCase: ObserveEnrichedReactivePowerMetaConfigurationUseCase,
    observeEnrichedGarvaVoConfigUseCase: ObserveEnrichedGarvaVoConfigUseCase,
    udRefA: UdRefSource,
    supportedFeatureChecker: SupportedFeatureChecker,
    sessionHolder: SessionHolder,
    dalroMexObserver: DalroMexObserver,
    observeEnrichedGridSettingConfigurationUseCase: ObserveEnrichedGridSettingConfigurationUseCase,
    observeDevicesForSupportedFeatureUseCase: ObserveDevicesForSupportedFeatureUseCase
) : ViewModel() {

    // This is the sheet shown in uiState. The reload click and handleSheetOnGetAndMarkUpdateDone
    // write it through sheetStateHolder.update.
    private val bottomSheetStateFlow = sheetStateHolder.sheetState

    // With a replay of one, the true emitted at construction is kept in the replay cache. The
    // first load is therefore handled like a reload, and the sheet follows it.
    private val reloadFlow = MutableSharedFlow<Boolean>(replay = 1).apply { tryEmit(true) }
    // The meter flow, the factories and the sheet handler read this flow. Consecutive flags that
    // ReloadComparator treats as equal do not restart them, and first() returns the latest
    // replayed flag.
    private val distinctReloadFlow = reloadFlow.distinctUntilChanged(ReloadComparator())

    // Holds the key of the item highlighted after loading, or null when none is highlighted. Only
    // the block in uiState writes it, and it is combined back into the Loaded status.
    private val errorMessageState = MutableStateFlow<ItemError?>(null)

    private val deviceNameFlow: Flow<Resource<String>> = observeDeviceNameUseCase()
    private val clusterTypeFlow: Flow<ClusterType> = serviceHolder.repository.observeClusterType()
    // The meter flow, the battery flow and several factories check this feature list before they
    // read their settings.
    private val supportedFeaturesFlow: Flow<SupportedFeatures> =
        commissioningTracker.repository.observeSupportedFeatures()

    // Each distinct reload flag restarts the feature collection, and each feature value restarts
    // the meter read, so either change cancels an initialization that is still running. The result
    // is paired with whether PccMeters is available and shared with a replay of one, so the energy
    // meter, prisaTix and communication factories use one upstream.
    private val meterFlow =
        distinctReloadFlow.flatMapLatest { reloaded ->
            supportedFeaturesFlow.map { it to reloaded }
        }.flatMapLatest { (supportedFeatures, reload) ->
            val isSupported = supportedFeatures.isFeatureSupported(
                FeatureType.PccMeters, FeatureRequirement.Available
            )
            val meters = if (isSupported) {
                // The reload flag is passed on. It is true on the first load and after a reload
                // click, and false once the sheet handler marks the load as done, if
                // ReloadComparator lets that change through.
                initializeMetersUseCase(reload)
            } else {
                // Without the feature, the meter read is skipped. Idle(null) paired with false
                // lets consumers tell an unsupported meter apart from one that is still loading.
                flowOf(Resource.Idle(null))
            }
            meters.map { it to isSupported }
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    // Batteries are polled only when the feature meets FeatureRequirement.Version.Latest. The
    // boolean in BatteryOverview records whether the feature is supported. Consumers start at the
    // Loading(null) given to stateIn until the first poll result that is not loading.
    private val batteryFlow =
        supportedFeaturesFlow.flatMapLatest { supportedFeatures ->
            if (supportedFeatures.isFeatureSupported(
                    FeatureType.Batteries, FeatureRequirement.Version.Latest
                )
            ) {
                // Loading results are dropped, so after the first result the dependent items do
                // not drop back to loading on every poll. A Success carrying a null list becomes
                // an empty list.
                batteryPollSource()
                    .filterNot { it is Resource.Loading }
                    .map { resource ->
                        when (resource) {
                            is Resource.Success -> Resource.Success(
                                BatteryOverview(resource.data ?: emptyList(), true)
                            )
                            is Resource.Loading -> Resource.Loading(
                                resource.data?.let { BatteryOverview(it, true) }
                            )
                            is Resource.Idle -> Resource.Idle(
                                resource.data?.let { BatteryOverview(it, true) }
                            )
                            is Resource.Error -> Resource.Error(
                                resource.error,
                                resource.data?.let { BatteryOverview(it, true) },
                                resource.cause
                            )
                        }
                    }
            } else {
                // Unsupported batteries resolve at once to an empty, unsupported overview, so the
                // device name and communication items never wait for a poll.
                flowOf(Resource.Success(BatteryOverview(emptyList(), false)))
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Resource.Loading(null))

    // The device image goes straight into uiState rather than into itemFactoryStates. It therefore
    // never holds the status at Loading and never changes the sheet.
    private val deviceImageFactory = DeviceImageItemFactory(
        scope = viewModelScope,
        bottomSheetStateSource = bottomSheetStateSource,
        supportedFeaturesStateSource = serviceHolder,
        observeDeviceImageUseCase = observeDeviceImageUseCase,
        navigator = navigator
    )

    private val gridSettingItemFactory = GridSettingItemFactory(
        scope = viewModelScope,
        navigator = navigator,
        dalroMexObserver = dalroMexObserver,
        observeEnrichedGridSettingConfigurationUseCase = observeEnrichedGridSettingConfigurationUseCase,
        observeDevicesForSupportedFeatureUseCase = observeDevicesForSupportedFeatureUseCase,
        supportedFeaturesStateSource = supportedFeaturesFlow,
        reloadFlow = distinctReloadFlow,
        sessionHolder = sessionHolder,
    )
    // Reads the shared meterFlow instead of starting its own meter initialization.
    private val energyMeterFactory = EnergyMeterItemFactory(
        scope = viewModelScope,
        meterFlow = meterFlow,
        navigator = navigator,
    )
    private val batteryFactory = BatteryItemFactory(
        scope = viewModelScope,
        settingsHolder = settingsHolder,
        deviceStateInteractor = deviceStateInteractor,
        supportedFeaturesStateSource = supportedFeaturesFlow,
        navigator = navigator,
        reloadFlow = distinctReloadFlow
    )

    // The device name item depends on batteryFlow as well as on the device name use case.
    private val deviceNameFactory = DeviceNameItemFactory(
        scope = viewModelScope,
        batteryFlow = batteryFlow,
        answerHolder = answerHolder,
        observeDeviceNameUseCase = observeDeviceNameUseCase,
        navigator = navigator,
    )

    // Shares meterFlow with the energy meter and communication items, and restarts on the distinct
    // reload flow.
    private val prisaTixFactory: PrisaTixItemFactory = PrisaTixItemFactory(
        scope = viewModelScope,
        deviceHolder = deviceHolder,
        eventHolder = eventHolder,
        configHolder = configHolder,
        meterFlow = meterFlow,
        supportedFeaturesStateSource = supportedFeaturesFlow,
        navigator = navigator,
        reloadFlow = distinctReloadFlow,
    )
    // Reads both shared flows, meterFlow and batteryFlow, together with the TalviDor configuration
    // use case.
    private val communicationFactory = CommunicationItemFactory(
        scope = viewModelScope,
        observeTalviDorConfigurationUseCase = observeTalviDorConfigurationUseCase,
        deviceHolder = deviceHolder,
        profileHolder = profileHolder,
        meterFlow = meterFlow,
        batteryFlow = batteryFlow,
        supportedFeaturesStateSource = supportedFeaturesFlow,
        navigator = navigator,
        reloadFlow = distinctReloadFlow
    )
    // Receives the gms-core, meta and GarvaVo reactive power use cases and follows the distinct
    // reload flow.
    private val reactivePowerFactory = ReactivePowerItemFactory(
        scope = viewModelScope,
        observeEnrichedGmsCoreReactivePowerConfigurationUseCase = observeEnrichedGmsCoreReactivePowerConfigurationUseCase,
        observeEnrichedReactivePowerMetaConfigurationUseCase = observeEnrichedReactivePowerMetaConfigurationUseCase,
        observeEnrichedGarvaVoConfigUseCase = observeEnrichedGarvaVoConfigUseCase,
        udRefA = udRefA,
        supportedFeatureChecker = supportedFeatureChecker,
        supportedFeaturesStateSource = supportedFeaturesFlow,
        navigator = navigator,
        reloadFlow = distinctReloadFlow,
    )

    // The list order defines the order in which the item states are evaluated.
    private val itemFactoryStates = combine(
        energyMeterFactory.itemState,
        batteryFactory.itemState,
        deviceNameFactory.itemState,
        prisaTixFactory.itemState,
        communicationFactory.itemState,
        reactivePowerFactory.itemState,
        gridSettingItemFactory.itemState,
    ) { energyMeter, battery, deviceName, prisaTix, communication, reactivePower, gridSetting ->
        listOf(gridSetting, energyMeter, reactivePower, battery, deviceName, prisaTix, communication)
    }

    // Combines six sources, so a change in any one of them recomputes the whole state. This
    // includes the errorMessageState written in the block below.
    val uiState: StateFlow<UniverseConfigurationUiState> = combine(
        deviceNameFlow,
        clusterTypeFlow,
        bottomSheetStateFlow,
        errorMessageState,
        deviceImageFactory.deviceImage,
        itemFactoryStates.handleSheetOnGetAndMarkUpdateDone(),
    ) { deviceName, clusterType, bottomSheetState, itemError, deviceImage, itemStates ->
        val status = when {
            // Loading is checked first. For example, states [Loaded, Failure.Blocking, Loading]
            // give Loading, and once the last item loads they give Error.
            itemStates.any { it is ItemState.Loading } -> RootSettingsItems.Status.Loading
            // Items in Failure.NonBlocking are not Loaded, so the filter below leaves them out of
            // the list while the sheet shows Error.NonBlocking. Loaded items are ordered by their
            // order field, not by the list order of itemFactoryStates.
            itemStates.any { it is ItemState.Failure.Blocking } -> RootSettingsItems.Status.Error
            else -> RootSettingsItems.Status.Loaded(
                itemStates.filterIsInstance<ItemState.Loaded<SettingsItem>>()
                    .map { it.item }
                    .sortedBy { it.order },
                itemError,
            )
        }
        // deviceName.data stays null while the name resource carries no data.
        UniverseConfigurationUiState(
            bottomSheetState = bottomSheetState,
            rootSettingsItems = RootSettingsItems(
                deviceName = deviceName.data,
                clusterType = clusterType,
                deviceImage = deviceImage,
                status = status,
            )
        )
    }.onFirst({ it.rootSettingsItems.status is RootSettingsItems.Status.Loaded }) { state ->
        val loaded = state.rootSettingsItems.status as? RootSettingsItems.Status.Loaded
        // loaded.error is the errorMessageState value combined into this state. The highlight is
        // therefore computed only while no ItemError is set.
        if (loaded?.error == null) {
            // Highlight the first item that fails its validation.
            val invalidItem = loaded?.items?.firstOrNull { it.validation.hasError }
            // Emitting here re-runs the combine with the new ItemError. Null is emitted when every
            // loaded item passes its validation.
            errorMessageState.emit(invalidItem?.let { ItemError(it.key) })
        }
    }.stateIn(
        scope = viewModelScope,
        started = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(),
        initialValue = UniverseConfigurationUiState(
            bottomSheetState = SheetState.Loading,
            rootSettingsItems = RootSettingsItems(
                deviceName = null,
                clusterType = null,
                deviceImage = RootSettingsItems.DeviceImage.Fallback(null),
                status = RootSettingsItems.Status.Loading,
            )
        )
    )

    // The sheet is set to Loading before true is emitted, so it shows Loading even before the
    // factories report any state. While the flag stays true, the sheet then follows the item
    // states.
    fun onReloadUniverseConfigurationClick() {
        viewModelScope.launch {
            sheetStateHolder.update(SheetState.Loading)
            // When the last flag was false, true counts as a change, subject to ReloadComparator.
            // It restarts the meter flow and every factory that follows the distinct reload flow.
            reloadFlow.emit(true)
        }
    }

    // Keeps the sheet in sync with the item states and marks the reload as done once nothing is loading.
    private fun Flow<List<ItemState<SettingsItem>>>.handleSheetOnGetAndMarkUpdateDone() =
        onEach { itemStates ->
            if (!distinctReloadFlow.first()) return@onEach
            // Precedence is Loading, then blocking failure, then non-blocking failure. When every
            // item has loaded, the sheet is hidden.
            val sheetState = when {
                itemStates.any { it is ItemState.Loading } -> SheetState.Loading
                itemStates.any { it is ItemState.Failure.Blocking } -> SheetState.Error.Blocking
                // For example, [Loaded, Failure.NonBlocking, Failure.Blocking] gives
                // Error.Blocking. A non-blocking failure reaches the sheet only when no item is
                // loading or blocking.
                itemStates.any { it is ItemState.Failure.NonBlocking } -> SheetState.Error.NonBlocking
                else -> SheetState.Hidden
            }
            // The early return skips this step when the flag is false. After a load ends, later
            // item state changes leave the sheet alone until the next reload click.
            sheetStateHolder.update(sheetState)
        }.onEach { itemStates ->
            if (itemStates.none { it is ItemState.Loading }) {
                // False is also emitted after a blocking failure, since no item is loading then.
                // The sheet keeps Error.Blocking until the reload click sets the flag back to
                // true.
                reloadFlow.emit(false)
            }
        }

}
