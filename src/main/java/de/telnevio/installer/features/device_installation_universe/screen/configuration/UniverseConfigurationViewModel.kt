package de.telnevio.installer.features.device_installation_universe.screen.configuration

import afci.AfciRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import app.device.hasFeature
import app.device2.GarvaVoRequestType
import app.devices.state
import app.ixrato.DalroMexObserver
import app.repository.gms.GmsCoreRepository
import de.telnevio.apps.android.universe.cache.UniverseValueState
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import app.di.ServiceHolder
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.ObserveEnrichedGarvaVoConfigUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.core.ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.meta.ObserveEnrichedReactivePowerMetaConfigurationUseCase
import grid.settings.model.EnrichedGridSettingConfigurationState
import prisatix.EnrichedPrisaTixRuleConfiguration
import prisatix.PrisaTixRuleValue
import app.featurerepository.FeatureRepository
import app.installation.InstallationLocationSource
import app.navigation.args.EnergyMeterAvailability
import app.calnodor.BatteryRepositoryActions
import app.navigation.args.BatteryPercentageState
import app.navigation.args.TalviDorState
import batterybackuprepo.BackupRepository
import de.telnevio.domain.device_installation_universe.interactor.backup.ObserveTalviDorConfigurationCombine
import app.navigation.args.BatteryDeviceState
import app.navigation.args.MeterSelection
import app.navigation.args.SettingsParentItemState
import app.navigation.args.SettingsSubItemState
import app.navigation.args.UniverseConfigurationUiState
import app.navigation2.ScreenNavigator2
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import device.DeviceRepository
import domain.EnergyMeterRepository
import energymeter.findMatchingMeter
import domain.features.SupportedFeatures
import installation.state.SelectionKey
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import norroren.repository.NorroRenRepository
import repository.InstallationLocationRepository

/**
 * The system overview (used by the fragment, its callbacks and action handler, the
 * screen and the items' click actions). It reads the device's supported features and, for each
 * setting the device offers and the build can read, the setting: the safety functions (AFCI and
 * rapid shutdown), the grid connection rule with the grid code, type and phase, the energy meter, the grid
 * management (its external API access), the battery and the energy management. Reload reads them all again. The header shows the
 * installation's location (the phone's or the one chosen in the location selection); the top bar the device's name and,
 * by its cluster type, its title.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UniverseConfigurationViewModel(
    @JvmField val navigator: ScreenNavigator2,
    @JvmField val sheetStateHandler: SheetStateHandler,
    featureRepository: FeatureRepository,
    afciRepository: AfciRepository,
    norroRenRepository: NorroRenRepository,
    deviceRepository: DeviceRepository,
    locationRepository: InstallationLocationRepository,
    batteryRepository: BatteryRepositoryActions,
    energyMeterRepository: EnergyMeterRepository,
    dalroMexObserver: DalroMexObserver,
    observeDevicesForSupportedFeatureUseCase: ObserveDevicesForSupportedFeatureUseCase,
    observeEnrichedGridSettingConfigurationUseCase: ObserveEnrichedGridSettingConfigurationUseCase,
    gmsCoreRepository: GmsCoreRepository,
    backupRepository: BackupRepository,
    observeEnrichedGarvaVoConfigUseCase: ObserveEnrichedGarvaVoConfigUseCase,
    observeEnrichedGmsCoreReactivePowerConfigurationUseCase: ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase,
    observeEnrichedReactivePowerMetaConfigurationUseCase: ObserveEnrichedReactivePowerMetaConfigurationUseCase,
    observeDeviceNameUseCase: ObserveDeviceNameUseCase,
    serviceHolder: ServiceHolder,
) : ViewModel() {

    private val deviceNameFlow: Flow<Resource<String>> = observeDeviceNameUseCase.execute()
    private val clusterTypeFlow: Flow<ClusterType?> = serviceHolder.service.clusterTypeFlow()

    /** What an item's click actions reach: the installation's navigator. */
    class ItemActions(@JvmField val navigator: ScreenNavigator2)

    @JvmField val ralsaZaServicesActions = ItemActions(navigator)
    @JvmField val prisaTixRuleActions = ItemActions(navigator)
    @JvmField val meterActions = ItemActions(navigator)
    @JvmField val welbeDexItemFactory = ItemActions(navigator)
    @JvmField val safetyItemActions = ItemActions(navigator)
    @JvmField val batterySettingsItemFactory = ItemActions(navigator)
    @JvmField val backupItemFactory = ItemActions(navigator)

    /** The overview's own sheet (read failures, decisions). */
    @JvmField val bottomSheet = MutableStateFlow<SheetState.SheetStateBase>(SheetState.Hidden)

    /** The item the installer opened (the accordion's selection). */
    val selectedKey = MutableStateFlow<SelectionKey?>(null)

    private val reload = MutableStateFlow(0)

    /** The device's supported features, read once per (re)load for both the settings and the backup item. */
    private val features = reload.flatMapLatest { featureRepository.refreshSupportedFeatures() }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), replay = 1)

    private fun <T> ifOffered(resource: Resource<SupportedFeatures>, type: FeatureType, read: () -> Flow<Resource<T>>): Flow<Resource<T>?> =
        when {
            resource !is Resource.Success -> flowOf(Resource.Loading())
            resource.value?.hasFeature(type, GarvaVoRequestType.ComponentId.CurrentDevice) != true -> flowOf(null)
            else -> read()
        }

    private val safety: Flow<UniverseConfigurationUiContentState.SettingsState> = features.flatMapLatest { supported ->
        if (supported is Resource.Error) return@flatMapLatest flowOf(UniverseConfigurationUiContentState.SettingsState.Error)
        // The grid settings of the devices that offer them, read from the devices each time the overview reads (the
        // repository keeps a written setting's former values, only marked as the installer's).
        val gridSettings: Flow<Resource<Map<*, EnrichedGridSettingConfigurationState>>?> = if (supported !is Resource.Success) flowOf(Resource.Loading()) else
            observeDevicesForSupportedFeatureUseCase.execute(FeatureType.GridSettings).flatMapLatest { devices ->
                if (devices is Resource.Loading) flowOf(Resource.Loading())
                else observeEnrichedGridSettingConfigurationUseCase.execute(devices.value.orEmpty().map { it.state() }, true)
            }
        de.telnevio.apps.android.core.flow.combine(
            ifOffered(supported, FeatureType.Afci) { afciRepository.observeConfiguration(false) },
            ifOffered(supported, FeatureType.NorroRen) { norroRenRepository.observeNorroRenConfiguration(true) },
            ifOffered(supported, FeatureType.WelbeDex) { deviceRepository.getWelbeDexConfiguration(true) },
            ifOffered(supported, FeatureType.Batteries) { batteryRepository.getAvailableBatteries() },
            ifOffered(supported, FeatureType.PccMeters) { energyMeterRepository.observeDataState(false) },
            combine(ifOffered(supported, FeatureType.PrisaTixRule) { dalroMexObserver.observe().map { it.toResource() } }, gridSettings) { rule, grid -> rule to grid },
            // the grid management's gms-core configuration with the device's fallback (GarvaVo) configuration, when offered,
            // and the reactive power configuration: gms-core's when it offers modes, else the meta twin's (a core read
            // still loading keeps the overview loading)
            combine(ifOffered(supported, FeatureType.GmsCore) { gmsCoreRepository.observeConfigStates(false) },
                ifOffered(supported, FeatureType.GmsGarvaVoChannelOne) { observeEnrichedGarvaVoConfigUseCase.execute(false) },
                ifOffered(supported, FeatureType.GmsCore) { observeEnrichedGmsCoreReactivePowerConfigurationUseCase.execute(false) },
                ifOffered(supported, FeatureType.GmsReactivePowerMeta) { observeEnrichedReactivePowerMetaConfigurationUseCase.execute(false) }) { gms, garvaVo, core, meta ->
                Triple(gms, garvaVo, if (core is Resource.Loading || core?.value?.availableEnrichedModes?.isNotEmpty() == true) core else meta)
            },
            selectedKey,
        ) { afci, norroRen, welbeDex, batteries, meters, (rule, grid), (gms, garvaVo, reactivePower), selected ->
            // A grid setting that could not be read leaves its sub-items as the rest of the devices give them (the item factory's rule).
            val all = listOf(afci, norroRen, welbeDex, batteries, meters, rule, gms, grid?.takeIf { it is Resource.Loading }, garvaVo?.takeIf { it is Resource.Loading }, reactivePower?.takeIf { it is Resource.Loading })
            when {
                all.any { it is Resource.Loading } -> UniverseConfigurationUiContentState.SettingsState.Loading
                all.any { it is Resource.Error } -> UniverseConfigurationUiContentState.SettingsState.Error
                else -> UniverseConfigurationUiContentState.SettingsState.Data(
                    items = listOfNotNull(
                        if (afci == null && norroRen == null) null else ConfigurationSetting.SafetyFunctionsSetting(
                            parentState = SettingsParentItemState(SettingsItemType.Success, true),
                            norroRenState = subItem(norroRen?.value),
                            afciState = subItem(afci?.value),
                        ),
                        prisaTixRuleItem(rule?.value, grid),
                        // The energy meter item: the meter the grid connection point uses (its serial
                        // number), none listed, or a choice to make; it opens the meter settings.
                        meters?.let {
                            val config = it.value
                            val selection = when {
                                config == null || config.availableMeters.isEmpty() -> MeterSelection.NoMeterFound
                                else -> config.findMatchingMeter()?.serialNumber?.let { serial -> MeterSelection.Data(serial) } ?: MeterSelection.SelectionRequired
                            }
                            ConfigurationSetting.MeterSetting(
                                parentState = SettingsParentItemState(SettingsItemType.Success, true),
                                meterState = SettingsSubItemState(
                                    if (selection is MeterSelection.Data) SettingsItemType.Success else SettingsItemType.Empty,
                                    selection,
                                    true,
                                ),
                            )
                        },
                        // The grid management item: its external API access (the cloud switch) and active power method
                        // (the gms-core mode) and the fallback (the device's GarvaVo configuration); the reactive power: gms-core's configuration when it
                        // offers modes, else the meta twin's, hidden when neither is read.
                        gms?.let {
                            ConfigurationSetting.RalsaZaServices(
                                parentState = SettingsParentItemState(SettingsItemType.Success, true),
                                reactivePowerState = subItem(reactivePower?.value),
                                garvaVoState = subItem(garvaVo?.value),
                                activePowerMethodState = subItem(it.value?.activePowerMode),
                                evreTroState = subItem(it.value?.smaCloudEnabled),
                            )
                        },
                        // The battery item: the device's first listed battery, opening its settings.
                        batteries?.let {
                            val battery = it.value?.firstOrNull()
                            ConfigurationSetting.BatterySetting(
                                parentState = SettingsParentItemState(SettingsItemType.Success, true),
                                batteryState = SettingsSubItemState(
                                    if (battery != null) SettingsItemType.Success else SettingsItemType.Empty,
                                    battery?.let { b -> BatteryDeviceState.Data(b, b.displayName, b.serialNumber) } ?: BatteryDeviceState.NoData,
                                    true,
                                ),
                            )
                        },
                        welbeDex?.let {
                            val configuration = it.value?.welbeDexConfiguration?.value
                            ConfigurationSetting.WelbeDexSetting(
                                parentState = SettingsParentItemState(SettingsItemType.Success, true),
                                welbeDexState = SettingsSubItemState(
                                    if (configuration?.isWelbeDexEnabled == true) SettingsItemType.Success else SettingsItemType.Disabled,
                                    configuration?.let { c -> EnergyMeterAvailability.Data(c) } ?: EnergyMeterAvailability.NoData(false),
                                    true,
                                ),
                            )
                        },
                    ),
                    selectedItem = selected,
                )
            }
        }
    }

    private fun <T> DataState<T>.toResource(): Resource<T> = when (this) {
        is DataState.Success -> Resource.Success(data)
        is DataState.Loading, is DataState.Idle -> Resource.Loading()
        is DataState.Empty -> Resource.Error()
        is DataState.Error -> Resource.Error(reason, throwable, data)
    }

    /**
     * The grid connection rule item: the device's rule, always shown, set
     * unless the installer chose none; the grid code, type and phase of the devices, one value when all devices agree, else
     * "various", shown unless the installer chose no rule; set when every device's value was chosen by the installer, a
     * warning when the read failed for devices whose values are all the devices' own. Listed when any sub-item shows.
     */
    private fun prisaTixRuleItem(
        rule: EnrichedPrisaTixRuleConfiguration?,
        grid: Resource<Map<*, EnrichedGridSettingConfigurationState>>?,
    ): ConfigurationSetting.PrisaTixRuleSetting? {
        val selectedRule = rule?.selectedPrisaTixRule
        val ruleActive = selectedRule?.let { it.state == UniverseValueState.SetState.AutoSet || it.value is PrisaTixRuleValue.Value }
        val ruleState: SettingsSubItemState<LoadState<PrisaTixRuleValue>> = if (selectedRule == null) SettingsSubItemState(SettingsItemType.Empty, LoadState.NoData, false)
        else SettingsSubItemState(if (ruleActive == true) SettingsItemType.Success else SettingsItemType.Empty, LoadState.Data(selectedRule.value), true)
        val settings = grid?.value?.values.orEmpty()
        val failed = grid is Resource.Error
        fun <T : Any> gridItem(values: List<UniverseValueState<T?>>): SettingsSubItemState<ConfigurationSelection<T>> {
            val set = values.mapNotNull { v -> v.value?.let { UniverseValueState(it, v.state) } }
            return SettingsSubItemState(
                when {
                    set.isNotEmpty() && set.all { it.state == UniverseValueState.SetState.ManualSet } -> SettingsItemType.Success
                    failed && values.all { it.state == UniverseValueState.SetState.AutoSet } -> SettingsItemType.Warning
                    else -> SettingsItemType.Empty
                },
                when {
                    set.isEmpty() -> ConfigurationSelection.NoData
                    set.map { it.value }.distinct().size == 1 -> ConfigurationSelection.SingleSelection(set.first().value)
                    else -> ConfigurationSelection.Various
                },
                ruleActive != false && set.isNotEmpty(),
            )
        }
        val item = ConfigurationSetting.PrisaTixRuleSetting(
            parentState = SettingsParentItemState(SettingsItemType.Success, true),
            prisaTixRuleState = ruleState,
            gridSettingCodeState = gridItem(settings.map { it.gridSettingCode }),
            gridSettingTypeState = gridItem(settings.map { it.gridSettingType }),
            gridSettingPhaseState = gridItem(settings.map { it.gridSettingPhase }),
        )
        val visible = listOf(item.prisaTixRuleState, item.gridSettingCodeState, item.gridSettingTypeState, item.gridSettingPhaseState).any { it.isVisible }
        return if (visible) item else null
    }

    /**
     * The backup item, when the device offers the battery backup: its backup type (the type and the
     * types offered, ObserveTalviDorConfigurationCombine) and the backup reserve of the energy
     * management with the first battery's capacity, shown when the device reports a reserve.
     */
    private val backup: Flow<Resource<ConfigurationSetting.BackupSetting>?> = features.flatMapLatest { supported ->
        if (supported is Resource.Error) return@flatMapLatest flowOf(null)
        ifOffered(supported, FeatureType.TalviDor) {
            combine(
                combine(backupRepository.getTalviDor(false), backupRepository.getTalviDorOptions(false)) { data, options ->
                    ObserveTalviDorConfigurationCombine()(data, options)
                },
                deviceRepository.getWelbeDexConfiguration(false),
                batteryRepository.getAvailableBatteries(),
            ) { configuration, welbeDex, batteries ->
                val reserve = welbeDex.value?.welbeDexConfiguration?.value?.backupReserve
                when {
                    // the reserve's energy management and battery are read before the item is shown
                    welbeDex is Resource.Loading || batteries is Resource.Loading -> Resource.Loading()
                    configuration is Resource.Success -> Resource.Success(
                        ConfigurationSetting.BackupSetting(
                            parentState = SettingsParentItemState(SettingsItemType.Success, true),
                            backupState = SettingsSubItemState(SettingsItemType.Success, TalviDorState.Data(configuration.value!!), true),
                            reserveState = SettingsSubItemState(
                                if (reserve?.enabled == true) SettingsItemType.Success else SettingsItemType.Empty,
                                reserve?.let { BatteryPercentageState(it.reservePercent, batteries.value?.firstOrNull()?.capacity) } ?: Unit,
                                reserve != null,
                            ),
                        )
                    )
                    configuration is Resource.Error -> Resource.Error()
                    else -> Resource.Loading()
                }
            }
        }
    }

    private val safetyAndBackup = combine(safety, backup) { settings, backupItem ->
        when {
            backupItem is Resource.Error -> UniverseConfigurationUiContentState.SettingsState.Error
            settings is UniverseConfigurationUiContentState.SettingsState.Data && backupItem is Resource.Loading ->
                UniverseConfigurationUiContentState.SettingsState.Loading
            settings is UniverseConfigurationUiContentState.SettingsState.Data && backupItem is Resource.Success ->
                settings.copy(items = settings.items + backupItem.value!!)
            else -> settings
        }
    }

    private fun <T> subItem(value: T?): SettingsSubItemState<LoadState<T>> =
        if (value == null) SettingsSubItemState(SettingsItemType.Empty, LoadState.NoData, false)
        else SettingsSubItemState(SettingsItemType.Success, LoadState.Data(value), true)

    private val header = locationRepository.locationState.map { location ->
        when (location) {
            is InstallationLocationSource.ByUser -> UniverseConfigurationUiContentState.HeaderState.LocationSet(null, location.country, location.countryCode)
            is InstallationLocationSource.BySmartphone ->
                UniverseConfigurationUiContentState.HeaderState.LocationSet(null, location.location.country, location.location.countryCode)
            else -> UniverseConfigurationUiContentState.HeaderState.LocationUnknown(null)
        }
    }

    val uiState: StateFlow<UniverseConfigurationUiState> = combine(bottomSheet, safetyAndBackup, header, deviceNameFlow, clusterTypeFlow) { sheet, settings, headerState, deviceName, clusterType ->
        UniverseConfigurationUiState(
            sheetState = if (settings is UniverseConfigurationUiContentState.SettingsState.Error && sheet == SheetState.Hidden) {
                SheetState.Content.RequiredDataFailed
            } else sheet,
            contentState = UniverseConfigurationUiContentState(
                deviceName = deviceName.value,
                clusterType = clusterType,
                headerState = headerState,
                settingsState = settings,
            ),
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        UniverseConfigurationUiState(
            SheetState.Hidden,
            UniverseConfigurationUiContentState(null, null, UniverseConfigurationUiContentState.HeaderState.LocationUnknown(null),
                UniverseConfigurationUiContentState.SettingsState.Loading),
        ),
    )

    /** Reads the supported features and the settings again (the failure sheet's reload). */
    fun onReloadUniverseConfigurationClick() {
        bottomSheet.value = SheetState.Hidden
        reload.value++
    }
}
