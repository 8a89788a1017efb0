package app.di2

import app.network.talvidor.TalviDorApi
import batterybackupcache.TalviDorCacheDataSource
import batterybackuprepo.BackupRepository
import de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2.TalviDorApiDataSourceV2Impl
import de.telnevio.apps.android.universe.repository.talvidor.v2.TalviDorRepositoryV2Impl
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.connection.DeviceConnection
import app.holder.UnitSuspendRunner
import app.navigation2.NavigationCallback
import app.navigation2.ScreenNavigator
import app.navigation2.ScreenNavigator2
import connection.ConnectionCloser
import connection.ConnectionStateHolder
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationViewModel
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import guide.PreConnectionGuideViewModel
import session.InstallationInteractor
import session.InstallationSession
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.init.UniverseInitViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di3.ComponentMappingDelegateFactory
import app.domain.reset.ResetRepository
import app.typetoken.ResetRepositoryImpl
import app.sheet.SheetStateHolder
import app.ethernet.EthernetConfigurator
import ethernet.EthernetRepository
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsViewModel
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsViewModel
import devicestate.DeviceStateObserver
import app.settings2.SettingsWrapper
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenSettingsViewModel
import org.koin.core.module.Module
import afci.AfciRepository
import app.api2.AfciPropertiesApi
import app.api7.TaskStatusApiService
import app.connection.DeviceAddress
import app.provider.NorroRenService
import app.state.holder.ScreenStateHolderImpl
import app.state.holder.ScreenStateHolder
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import cache.RapidShutdownCacheDataSource
import client.ApiConfig
import com.google.gson.GsonBuilder
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.AfciApiDataSourceV2Impl
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.NorroRenApiDataSourceV2Impl
import de.telnevio.apps.android.universe.repository.afci.v2.AfciRepositoryV2Impl
import de.telnevio.apps.android.universe.repository.norroren.v2.NorroRenRepositoryV2Impl
import norroren.repository.NorroRenRepository
import app.repository2.DeviceHolder
import app.repository2.NetworkHolder
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsViewModel
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationViewModel
import de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2.WelbeDexApiDataSourceV2Impl
import de.telnevio.apps.android.universe.repository.welbedex.v2.WelbeDexRepositoryV2Impl
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveViewModel
import device.DeviceRepository
import plant.energy.PlantWelbeDexApi
import okhttp3.OkHttpClient
import de.telnevio.apps.android.universe.network.interceptor.UniverseBaseUrlInterceptor
import org.koin.core.qualifier.named
import api.deviceinfo.DeviceInfoApi
import app.device.repository.ClusterTypeRepository
import app.device.repository.ClusterTypeRepositoryImpl
import app.device.repository.DeviceImageRepository
import app.device.repository.DeviceNameRepository
import app.settings.SettingsLoader
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.info.v1.DeviceInfoApiDataSourceV1Impl
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.DevicesApiDataSourceV2Impl
import de.telnevio.apps.android.universe.repository.device.info.v1.DeviceInfoRepositoryV1Impl
import de.telnevio.apps.android.universe.repository.device.management.v2.DevicesRepositoryV2Impl
import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl
import de.telnevio.data.device_installation_universe.datasource.firmware.FirmwareMetaDataLocalDataSourceImpl
import de.telnevio.data.remoteconfig.repository.DeviceImageRepositoryImpl
import device.information.LocalDeviceInformationMetaData
import deviceinfo.DeviceInfoCacheDataSource
import devices.DeviceListRepository
import devicescache.DevicesCacheDataSource
import firmware.meta.FirmwareMetaDataDataSource
import parsing.LocalizedGson
import twin.TwinPropertiesApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import app.commissioning.CustomerConnectionAssistanceFragmentArgs
import app.device.repository.CoreRepository
import app.device.repository.ScannedDeviceRepository
import app.holder4.ApiHolder
import app.universe.state2.UniverseStateSource
import app.apierror.Resource
import app.device.repository.DeviceApi
import app.di3.RemoteConfigRepositorySingletonDefinition
import app.di3.StateAdapterSingletonDefinition
import app.device.repository.StateObserver
import app.firmware.FirmwareUpdateUrls
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer.CustomerConnectionAssistanceViewModel
import org.koin.dsl.module
import app.installer.wiring.ValueHolder
import commissioning.args.LocationAssistanceFragmentArgs
import de.telnevio.installer.features.device_installation_universe.screen.location.assistance.LocationAssistanceViewModel
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.LocationSelectionViewModel
import repository.InstallationLocationRepository
import repository.PhoneInstallationLocationRepository
import usecase.UpdateLocationUseCase
import de.telnevio.installer.features.device_installation_universe.screen.dashboard.UniverseDashboardViewModel
import app.api.PairingRepository
import app.di3.GridcodeDataSourceSingletonDefinition
import app.gridsetting.GridSettingRepository
import app.gridsettings.GridSettingsApi
import de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1.GridSettingApiDataSourceV1Impl
import de.telnevio.apps.android.universe.repository.gridsetting.GridSettingCacheDataSource
import de.telnevio.apps.android.universe.repository.gridsetting.v1.GridSettingRepositoryV1Impl
import grid.settings.repository.GridSettingRepositoryImpl
import mapping.repository.MappingRepository
import api.features.SupportedFeaturesApi
import api.plant2.SupportedFeatureApiServiceV2
import app.featurerepository.FeatureRepository
import app.state3.StateStore
import app.state3.StateStoreImpl
import de.telnevio.apps.android.digitaltwin.network.endpoint.supportedfeature.v2.SupportedFeatureApiDataSourceV2Impl
import de.telnevio.apps.android.digitaltwin.network.endpoint.supportedfeature.v3.SupportedFeatureApiDataSourceV3Impl
import de.telnevio.apps.android.universe.repository.supportedfeature.SupportedFeatureRepositoryImpl
import app.holder.ConfigHolderB
import app.network2.PlantApi
import de.telnevio.apps.android.universe.network.endpoint.plants.v1.PlantsApiDataSourceV1Impl
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroViewModel
import plantrefresh.PlantInfoStore
import plantrefresh.RefreshPlantInfoDependencies
import refresh.RefreshUseCase
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import app.wifi.connect.Api29WifiConnector
import app.wifi.remote.DeviceRemoteSource
import app.connection.DeviceAddressStore
import app.universe.factory.ItemStore
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiViewModel
import wifi.ConfigHolder
import app.powerselect.repository.PowerSelectRepository
import datasource.PowerSelectCacheDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2.PowerSelectApiDataSourceV2Impl
import de.telnevio.apps.android.universe.repository.powerselect.v2.PowerSelectRepositoryV2Impl
import powerselect.PowerSelectApiService
import app.connection.UniverseBrareDexFragmentArgs
import app.list2.ItemsSource
import check.ConnectionCheckInteractor
import config.SessionHolder
import credentials.CredentialsInteractor
import credentials.DeviceCredentialsStore
import de.telnevio.domain.device_installation_universe.interactor.device.CheckUniverseCommissioningRequirementsUseCase
import de.telnevio.domain.device_installation_universe.interactor.time.CheckSystemTimeValidUseCase
import de.telnevio.domain.device_installation_universe.interactor.time.DeviceEventHandler
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexViewModel
import feature.SupportedFeatureSource
import flow.status.LocalAdminApi
import installation.InstallationBottomSheets
import installation.OverviewDeviceApi
import de.telnevio.domain.device_installation_universe.interactor.connection.network.PollWifiNetworksUseCase
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview.WifiSettingsOverviewViewModel
import wifi.WifiStatusInteractor
import wifi.WifiStatusRepository
import installation.OverviewInteractor
import installation.RequirementsInteractor
import login.DeviceLogin
import login.LoginInteractor
import wifi.DeviceWifiConnector

/**
 * The device installation ("universe") flow: the route channel its view models send to and the
 * activity collects (one per app, so every screen reaches the same collector), and the screens'
 * view models.
 */
object DeviceInstallationModule {
    val module: Module = module {
        single { ScreenNavigator2() }
        // The installation-wide and the screen sheets, shared by the activity and every screen.
        single<SheetStateHandler> { BottomSheetSingleDefinition().invoke(this, it) }
        viewModel { (mode: UniverseCommissioningMode) -> UniverseInitViewModel(mode, get()) }
        // The device being installed: one connection, whose state every screen follows.
        single { DeviceConnection(androidContext()) }
        factory { ConnectionStateHolder(get()) }
        factory { ConnectionCloser(get()) }
        factory { UnitSuspendRunner(get()) }
        factory { ConnectionInteractor(get(), get(), getOrNull()) }
        // Joining a scanned device's Wi-Fi (ConnectionInteractor): the platform's network request.
        factory<DeviceRemoteSource> {
            Api29WifiConnector(androidContext().getSystemService(WifiManager::class.java), androidContext().getSystemService(ConnectivityManager::class.java))
        }
        // What the running installation has collected; cleared when the installation ends.
        single { InstallationSession() }
        factory { InstallationInteractor(get()) }
        // The installation activity: its view model (mode from the launching intent) and the
        // navigator that turns routes into steps of its NavHostFragment.
        viewModel { (mode: UniverseCommissioningMode) ->
            UniverseInstallationViewModel(mode, get(), get(), get(), get(), get(), get(), get(), get())
        }
        // The guide before the connection, at the step its arguments name.
        factory { TrackEventOncePerHistoryUseCase(get(), get()) }
        viewModel { (step: CommissioningStep) -> PreConnectionGuideViewModel(step, get(), get()) }
        // The guide during the connection (second and third step): its view model reads the device's
        // supported features through the tracker (the shared FeatureRepository, which the cluster type refreshes;
        // CommissioningTracker's factory is in DeviceManagerDefinitions).
        viewModel { (step: CommissioningStep) -> guide.GuideViewModel(step, get(), get()) }
        factory<NavigationCallback> { (activity: FragmentActivity, navController: NavController) ->
            ScreenNavigator(activity, navController)
        }
        // The configuration screens: each screen's own sheet state; the AFCI settings (its device
        // access needs the AfciRepository of the universe data layer).
        factory<SheetStateHolder> { processQrCodeUseCase(it) }
        factory<DeviceStateObserver> { DeviceStateObserverFactory(this, it) as DeviceStateObserver }
        viewModel { AfciSettingsViewModelFactory().invoke(this, it) as AfciSettingsViewModel }
        // The rapid shutdown settings (its device access needs the NorroRenRepository of the
        // universe data layer).
        factory { SettingsWrapper(get()) }
        viewModel { NorroRenSettingsViewModelFactory().invoke(this, it) as NorroRenSettingsViewModel }
        // The backup battery reserve (CalroNorReserve: battery capacity from its arguments); its
        // device access is the energy management's DeviceRepository, held by DeviceHolder / InverterHolder.
        factory { NotificationUseCaseFactory(this, it) as DeviceHolder }
        factory { InverterHolderFactory().invoke(this, it) }
        viewModel { CalroNorReserveViewModelFactory().invoke(this, it) as CalroNorReserveViewModel }
        // The energy management settings (WelbeDex: whether an energy meter is there from its
        // arguments); it reads through DeviceHolder and saves through NetworkHolder.
        factory { OperatingModeInteractorFactory().invoke(this, it) as NetworkHolder }
        viewModel { WelbeDexSettingsViewModelFactory().invoke(this, it) as WelbeDexSettingsViewModel }
        // The backup type (BackupSettingsFragment: the overview's backup configuration from its arguments); it
        // writes through BackupRepository, switches the reserve off through the energy management, reads the batteries.
        factory { app.repository2.SettingsHolder(get()) }
        factory { backuptype.SetBackupTypeUseCase(get()) }
        factory { batteryreserve.BatteryReserveUseCase(get()) }
        factory { de.telnevio.domain.device_installation_universe.interactor.energymanagment.CheckBackupReserveSupportedUseCase(get()) }
        viewModel { app.di2.BackupSettingsViewModelFactory(0).invoke(this, it) as de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsViewModel }
        // The battery settings (BatterySettingsFragment: the battery at the inlet id of its arguments,
        // read from the device's batteries/v2 twin with its live measurements).
        viewModel { app.di2.BatterySettingsViewModelFactory().invoke(this, it) as de.telnevio.installer.features.device_installation_universe.screen.configuration.battery.BatterySettingsViewModel }
        factory { de.telnevio.domain.device_installation_universe.interactor.battery.GetBatteryUseCase(get()) }
        factory { de.telnevio.domain.device_installation_universe.interactor.battery.PollBatteryLiveMeasurementsUseCase(get()) }
        single<app.calnodor.BatteryRepositoryActions> {
            de.telnevio.apps.android.universe.repository.battery.v2.BatteryRepositoryV2Impl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.battery.v2.BatteryApiDataSourceV2Impl(
                    get<DeviceConnection>(), ApiConfig(), get<Retrofit>(named(DEVICE_API)).create(app.network.battery.BatteryApi::class.java),
                ),
            )
        }
        // The energy meter settings (MeterSettingsFragment): the device's meters at the grid connection
        // point (pcc-meters/v2), read and written through the energy meter repository.
        viewModel { de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsViewModel(get(), get(), get(), get()) }
        single<domain.EnergyMeterRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            de.telnevio.apps.android.universe.repository.energymeter.v2.EnergyMeterRepositoryV2Impl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.energymeter.v2.EnergyMeterApiDataSourceV2Impl(
                    get<DeviceConnection>(), ApiConfig(), api.create(app.api5.PlantApi::class.java), api.create(TaskStatusApiService::class.java),
                ),
                @Suppress("UNCHECKED_CAST") (ScreenStateHolderImpl() as ScreenStateHolder<pcc.PccConfig>),
            )
        }
        // The grid management's external API access (EvreTro, GMS: DeviceSettingsRoute.EvreTroScreen): the
        // device's gms-core twin (GmsCoreRepositoryV1Impl: config and options kept for the running installation).
        viewModel { app.di2.EvreTroViewModelFactory().invoke(this, it) as de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroViewModel }
        factory { app.di2.EvreTroInteractorsFactory().invoke(this, it) }
        factory { app.di2.CombinedDataHolderFactory().invoke(this, it) }
        factory { gms.GmsConfigurationInteractor(get()) }
        single<app.repository.gms.GmsCoreRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            de.telnevio.apps.android.universe.repository.gms.core.v1.GmsCoreRepositoryV1Impl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.GmsCoreApiDataSourceV1Impl(
                    get<DeviceConnection>(), ApiConfig(), api.create(app.flows.PlantGmsCoreApi::class.java), api.create(TaskStatusApiService::class.java),
                ),
                statecontroller.StateControllerImpl(),
            )
        }
        // The active power method's write (SetActivePowerMethodUseCase): the gms-core mode flags and the value through the
        // active power percent (v2) or watts (v1) twin.
        factory { app.di2.ActivePowerMethodDefinition().invoke(this, it) }
        factory<app.activepower.api.ActivePowerPercentApi> {
            val retrofit = get<Retrofit>(named(DEVICE_API))
            app.activepower.api.ActivePowerPercentApiImpl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.percent.v2.GmsActivePowerPercentApiDataSourceV2Impl(
                    get<DeviceConnection>(), ApiConfig(), retrofit.create(api.TorriLorConstantApi::class.java), retrofit.create(TaskStatusApiService::class.java),
                ),
            )
        }
        factory<endpoint.power.ActivePowerEndpoint> {
            val retrofit = get<Retrofit>(named(DEVICE_API))
            endpoint.power.ActivePowerEndpointImpl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.watts.v1.GmsActivePowerWattsApiDataSourceV1Impl(
                    get<DeviceConnection>(), ApiConfig(), retrofit.create(api.power.ConstantPowerApi::class.java), retrofit.create(TaskStatusApiService::class.java),
                ),
            )
        }
        // The active power method screen (DeviceSettingsRoute.ActivePowerMethodSettingsScreen): its view model and the
        // holders it reads the gms-core mode, the energy meter and the percent / watts twins through.
        viewModel { de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { holder.ActivePowerConfigDataHolder(get(), get()) }
        factory { holder.ConstantInPercentSelectionDataHolder(get(), get()) }
        factory { holder.ConstantInPercentSelectionResultDataHolder(get()) }
        factory { holder.ConstantInWattSelectionDataHolder(get(), get()) }
        factory { holder.ConstantInWattSelectionResultDataHolder(get()) }
        // The reactive power modes with a value (constant cos phi, abs Q): their twins (v2, current device read, each
        // device written) and what the selection holders of the core and meta screens take (sources and writes).
        factory<app.repository.powerfactor.PowerFactorConstantModeRepository> {
            val retrofit = get<Retrofit>(named(DEVICE_API))
            app.repository.powerfactor.TorriLorFactorConstantModeRepositoryV2Impl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2.TorriLorFactorConstantModeApiDataSourceV2Impl(
                    get<DeviceConnection>(), ApiConfig(), retrofit.create(app.api.powerfactor.TorriLorFactorConstantModeApi::class.java), retrofit.create(TaskStatusApiService::class.java),
                ),
            )
        }
        factory<app.repository.reactivepower.PowerFactorAbsQModeRepository> {
            val retrofit = get<Retrofit>(named(DEVICE_API))
            app.repository.reactivepower.TorriLorFactorAbsQModeRepositoryV2Impl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2.TorriLorFactorAbsQModeApiDataSourceV2Impl(
                    get<DeviceConnection>(), ApiConfig(), retrofit.create(api2.ReactivePowerApi::class.java), retrofit.create(TaskStatusApiService::class.java),
                ),
            )
        }
        factory { app.di2.AppSettingsInteractorFactory(this, it) as gms.SourceHolder }
        factory { app.di2.ProviderFactoryDefinition().invoke(this, it) }
        factory { app.di2.ServiceDefinitionFactory().invoke(this, it) }
        factory { app.di2.ServiceFactoryDefinition().invoke(this, it) }
        // The active power fallback (GarvaVo, DeviceSettingsRoute.GarvaVoSettingsScreen): the device's fallback twin (v2 or v3,
        // the version the device offers decides), the mode names, the use cases reading and writing it, the screen's view model.
        single<eldetor.EldeTorRepository> {
            val retrofit = get<Retrofit>(named(DEVICE_API))
            de.telnevio.apps.android.universe.repository.gms.activepower.fallback.v2.GmsGarvaVoRepositoryV2Impl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.GmsGarvaVoApiDataSourceV2Impl(
                    get<DeviceConnection>(), ApiConfig(), retrofit.create(milefen.MileFenService::class.java), retrofit.create(TaskStatusApiService::class.java),
                ),
                statecontroller.StateControllerImpl(),
            )
        }
        single<fallback.ActivePowerFallbackRepository> {
            val retrofit = get<Retrofit>(named(DEVICE_API))
            de.telnevio.apps.android.universe.repository.gms.activepower.fallback.v3.GmsGarvaVoRepositoryV3Impl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3.GmsGarvaVoApiDataSourceV3Impl(
                    get<DeviceConnection>(), ApiConfig(), retrofit.create(app.api.activepower.GarvaVoApi::class.java), retrofit.create(TaskStatusApiService::class.java),
                ),
                statecontroller.StateControllerImpl(),
            )
        }
        single<list.loader.ListLoader> { app.di3.GmsDataSourceSingletonDefinition().invoke(this, it) }
        factory { app.di2.ObserveEnrichedGarvaVoConfigUseCaseFactory.invoke(this, it) }
        factory { app.di2.SetGarvaVoModeUseCaseFactory.invoke(this, it) }
        viewModel { app.di2.GarvaVoSettingsViewModelFactory().invoke(this, it) as de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoSettingsViewModel }
        // The reactive power meta configuration (the overview's meta row, DeviceSettingsRoute.ReactivePowerMetaSettingsScreen): the
        // device's gms-reactive-power-meta twin (v2) and the use case reading it with the mode names.
        single<store.DeviceListStore> {
            val retrofit = get<Retrofit>(named(DEVICE_API))
            de.telnevio.apps.android.universe.repository.gms.reactivepower.meta.v2.GmsReactivePowerMetaRepositoryV2Impl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2.GmsReactivePowerMetaApiDataSourceV2Impl(
                    get<DeviceConnection>(), ApiConfig(), retrofit.create(api.reactivepower.ReactivePowerMetaService::class.java), retrofit.create(TaskStatusApiService::class.java),
                ),
                statecontroller.StateControllerImpl(),
            )
        }
        factory { app.di2.ReactivePowerMetaUseCaseFactory().invoke(this, it) as de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.meta.ObserveEnrichedReactivePowerMetaConfigurationUseCase }
        // Its screen (DeviceSettingsRoute.ReactivePowerMetaSettingsScreen): the mode write through the same twin, the view model.
        factory { app.di2.EvreTroSourceFactory().invoke(this, it) as app.device.model.DeviceModelWrapper }
        viewModel { app.di2.ReactivePowerMetaSettingsViewModelFactory().invoke(this, it) as de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsViewModel }
        // The reactive power of gms-core (the overview's reactive power row when gms-core offers modes)
        factory { app.di2.CoreReactivePowerUseCaseFactory().invoke(this, it) as de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.core.ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase }
        // and its settings screen: the mode write to gms-core, the view model (the enriched core configuration as its parameter)
        factory { settings.ReactivePowerSourceHolder(get()) }
        viewModel { app.di2.ReactivePowerCoreSettingsViewModelFactory().invoke(this, it) as de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsViewModel }
        // The system overview: the device's safety functions and energy
        // management, read through the repositories above, each opening its settings screen.
        viewModel { UniverseConfigurationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The grid code, type and phase screens: the installer's choices per device (kept until they
        // are written to the devices) and the use cases that read them.
        single { ResetRepositoryImpl() }
        single<ResetRepository> { ComponentMappingDelegateFactory.invoke(this, it) as ResetRepository }
        factory { ObserveStoredGridSettingCodeIdsUseCaseFactory().invoke(this, it) }
        factory { ObserveStoredGridSettingTypeIdsUseCaseFactory().invoke(this, it) }
        // The device's digital-twin API (its local API at DeviceAddress, reached through the
        // installation's DeviceConnection): the AFCI and rapid shutdown settings, each kept in its
        // cache for the running installation.
        single(named(DEVICE_API)) { deviceRetrofit(get()) }
        single<AfciRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            AfciRepositoryV2Impl(
                AfciApiDataSourceV2Impl(get<DeviceConnection>(), ApiConfig(), api.create(AfciPropertiesApi::class.java), api.create(TaskStatusApiService::class.java)),
                @Suppress("UNCHECKED_CAST") (ScreenStateHolderImpl() as ScreenStateHolder<AfciConfiguration>),
            )
        }
        single<NorroRenRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            NorroRenRepositoryV2Impl(
                NorroRenApiDataSourceV2Impl(get<DeviceConnection>(), ApiConfig(), api.create(NorroRenService::class.java), api.create(TaskStatusApiService::class.java)),
                RapidShutdownCacheDataSource(),
            )
        }
        // The battery backup type (battery-backup twin), kept in its cache for the running installation.
        single<BackupRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            TalviDorRepositoryV2Impl(
                TalviDorApiDataSourceV2Impl(get<DeviceConnection>(), ApiConfig(), api.create(TalviDorApi::class.java), api.create(TaskStatusApiService::class.java)),
                TalviDorCacheDataSource(),
            )
        }
        // The power class of each device (power select): read, offered and written per component.
        single<PowerSelectRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            PowerSelectRepositoryV2Impl(
                PowerSelectApiDataSourceV2Impl(get<DeviceConnection>(), ApiConfig(), api.create(PowerSelectApiService::class.java), api.create(TaskStatusApiService::class.java)),
                PowerSelectCacheDataSource(),
            )
        }
        // The features the device's plant supports, per component and version (supported-features/v3 of
        // all components, v2 of the plant where v3 is not served), kept for the running installation
        // once read (refreshSupportedFeatures).
        single<StateStore> { StateStoreImpl() }
        single<FeatureRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            SupportedFeatureRepositoryImpl(
                SupportedFeatureApiDataSourceV2Impl(get<DeviceConnection>(), ApiConfig(), api.create(SupportedFeatureApiServiceV2::class.java)),
                SupportedFeatureApiDataSourceV3Impl(get<DeviceConnection>(), ApiConfig(), api.create(SupportedFeaturesApi::class.java)),
                get(),
            )
        }
        // The devices' grid settings (grid code, type, phase: grid-settings/v1 of each component's
        // digital twin), kept per device for the running installation, and the names of their ids
        // (the app's metadata file R.raw.publicdatafiles_mdid_metadata, in the user's language).
        single<GridSettingRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            GridSettingRepositoryV1Impl(
                GridSettingApiDataSourceV1Impl(get<DeviceConnection>(), ApiConfig(), api.create(GridSettingsApi::class.java), api.create(TaskStatusApiService::class.java)),
                GridSettingCacheDataSource(),
            )
        }
        single<PairingRepository> { GridcodeDataSourceSingletonDefinition().invoke(this, it) }
        single<MappingRepository> { GridSettingRepositoryImpl(get()) }
        factory { ObserveEnrichedGridSettingConfigurationUseCaseFactory().invoke(this, it) }
        factory { GetEnrichedGridSettingOptionsUseCaseFactory().invoke(this, it) }
        // Reading the devices' grid settings again (grid connection rule) and confirming them (phase).
        factory { RefreshGridSettingConfigUseCaseFactory().invoke(this, it) }
        factory { VerifyConfirmGridSettingUseCaseFactory().invoke(this, it) }
        // The devices that offer a feature (ObserveDevicesForSupportedFeatureUseCase, for the grid code,
        // type and phase, GMS, system overview and portal screens): the plant device's list of other
        // devices (devices/v2 twin), the model names of the firmware metadata (R.raw.deviceinformation,
        // in the user's language), the device images of the remote configuration, the cluster type
        // chosen for the device and its model tag (device-info/v1 twin, else the scanned QR code).
        single<DeviceListRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            DevicesRepositoryV2Impl(
                DevicesApiDataSourceV2Impl(get<DeviceConnection>(), ApiConfig(), api.create(TwinPropertiesApi::class.java), api.create(TaskStatusApiService::class.java)),
                DevicesCacheDataSource(),
            )
        }
        single<SettingsLoader> {
            val api = get<Retrofit>(named(DEVICE_API))
            DeviceInfoRepositoryV1Impl(
                DeviceInfoApiDataSourceV1Impl(get<DeviceConnection>(), ApiConfig(), api.create(DeviceInfoApi::class.java)),
                DeviceInfoCacheDataSource(),
            )
        }
        single<FirmwareMetaDataDataSource> {
            FirmwareMetaDataLocalDataSourceImpl(
                androidContext(),
                FileLocalizationLoaderImpl(androidContext(), LocalDeviceInformationMetaData::class, LocalizedGson()),
            )
        }
        single<DeviceNameRepository> { FirmwareKeysRepositoryFactory().invoke(this, it) }
        single<DeviceImageRepository> { DeviceImageRepositoryImpl(get()) }
        single<ClusterTypeRepository> { ClusterTypeRepositoryImpl() }
        factory { ObserveDeviceTagIdUseCaseFactory().invoke(this, it) }
        factory { ObserveDevicesForSupportedFeatureUseCaseFactory().invoke(this, it) }
        single<DeviceRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            WelbeDexRepositoryV2Impl(
                WelbeDexApiDataSourceV2Impl(get<DeviceConnection>(), ApiConfig(), api.create(PlantWelbeDexApi::class.java), api.create(TaskStatusApiService::class.java)),
            )
        }
        // The connection assistance (the first screen of pre-commissioning, self-test and firmware
        // update): the scanned device, the commissioning support check (the supported devices and
        // the firmware links: the remote configuration's repositories, RemoteConfigModule) and its
        // view model (mode from its arguments).
        single<CoreRepository> { ScannedDeviceRepository() }
        factory<UniverseStateSource> {
            val repository = RemoteConfigRepositorySingletonDefinition().invoke(this, it)
            val config = StateAdapterSingletonDefinition().invoke(this, it)
            UniverseStateSource { repository.getSupportedDevicesForCommissioning().afterFetchOf(config) }
        }
        factory {
            @Suppress("UNCHECKED_CAST") val repository = RemoteConfigRepositoryFactory(this, it) as DeviceApi
            val config = StateAdapterSingletonDefinition().invoke(this, it)
            ApiHolder(object : DeviceApi {
                override fun getFirmwareUrls(): Flow<Resource<FirmwareUpdateUrls>> = repository.getFirmwareUrls().afterFetchOf(config)
            })
        }
        factory { CheckCommissioningSupportedUseCase(get(), get()) }
        viewModel { (args: CustomerConnectionAssistanceFragmentArgs) ->
            CustomerConnectionAssistanceViewModel(args.commissioningMode, get(), get(), get(), get(), get(), get(), get(), get())
        }
        // The device dashboard (the device's own pages at its base address) and the location
        // assistance after the guide (the phone's location as the installation's location).
        viewModel { UniverseDashboardViewModel(get(), get()) }
        single<InstallationLocationRepository> { PhoneInstallationLocationRepository(androidContext()) }
        factory { UpdateLocationUseCase(get()) }
        viewModel { (args: LocationAssistanceFragmentArgs) -> LocationAssistanceViewModel(get(), get(), get(), args.commissioningMode) }
        // The location selection (the overview's location header): the country chosen becomes the installation's location.
        viewModel { LocationSelectionViewModel(get(), get(), get(), get()) }
        // The portal registration's intro: it reads the plant's data from the device (its plant
        // resource, api/v1/plants/Plant:1) and keeps it for the registration's later steps.
        single { PlantInfoStore() }
        factory { ConfigHolderB(get()) }
        factory {
            val api = get<Retrofit>(named(DEVICE_API)).create(PlantApi::class.java)
            RefreshUseCase(PlantsApiDataSourceV1Impl(get<DeviceConnection>(), ApiConfig(), api), RefreshPlantInfoDependencies(get()))
        }
        viewModel { EldeTorIntroViewModel(get(), get(), get(), get(), get()) }
        // Its preparation: the device connection is interrupted until the portal can be reached
        // (monitor.ConnectionMonitor), then the portal's pre-registration check of the scanned
        // device (CommissioningApi of the backend's commissioning service).
        factory { app.holder2.QuestionHolder(get()) }
        factory { app.di.ServiceHolder(get()) }
        single { monitor.ConnectionMonitor { get<de.telnevio.apps.android.api.SMABackend>() } }
        factory { de.telnevio.domain.device_installation_universe.interactor.connection.InterruptDeviceConnectionAwaitCommissioningPossibleUseCase(get(), get()) }
        single { retrofit(get<de.telnevio.apps.android.api.SMABackend>().buildUrl("commissioning", false), get(), de.telnevio.apps.android.api.data.network.authenticator.TokenAuthenticator(get(), get())).create(commissioningapi.CommissioningApi::class.java) }
        factory { de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker(get(), get()) }
        viewModel { de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation.EldeTorPreparationViewModel(get(), get(), get(), get(), get(), get()) }
        // The PIC/RID step (cluster type with sub-devices): the scanned device's PIC/RID, checked by
        // the portal's pre-registration check; the app features of the resources service.
        single { source.ScannedPicRid(get()) }
        factory { source.PicSource(get()) }
        factory { source.RidSource(get()) }
        factory { portal.registration.ui.PicRidValidator() }
        factory { pritarex.ResponseHolder() }
        single<app.feature.source.ResourcesRepository> { app.feature.source.FeatureResources(get()) }
        factory { de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker(get()) }
        viewModel { de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid.EldeTorPicRidViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The plant password step (an untrusted pre-registration): the password checked with the
        // PIC/RID the PIC/RID step checked, then kept as the plant portal password (PasswordActions).
        factory { app.portal.SystemNameHolder(get()) }
        factory { app.portal.PreRegistrationRepository(get()) }
        viewModel { de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.EldeTorPlantPasswordViewModel(get(), get(), passwordrules.PasswordRuleChecker, get(), get(), get(), get(), get(), get()) }
        // The system name and location step: the configuration kept for the later steps, the
        // location finder's texts, the phone's location; the view model takes the arguments' flag.
        single<app.device.repository.FeatureRepository> { app.portal.PortalSystemConfigurationStore() }
        factory { app.source.SourceHolder(get()) }
        factory { app.source.SourceWrapper(get()) }
        factory { app.locationfinder.LocationFinderLauncher(androidContext()) }
        factory { locationsource.BottomSheetStateSource(locationsource.BottomSheetStateSource.Source(get())) }
        viewModel { (args: app.portal.screen.EldeTorSystemNameLocationFragmentArgs) ->
            de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationViewModel(args.isAutomaticUpdateAvailable, get(), get(), get(), get(), get(), get())
        }
        // The owner steps: the owner configuration kept for the later steps, the portal's check of
        // the owner's e-mail (CommissioningApi), the overview and the details of a new owner.
        single<app.device.repository.DeviceListSource> { app.portal.PortalSystemOwnerStore() }
        factory { app.dispatch.RemoteSourceHolder(get()) }
        factory { app.dispatch.ActionDispatcher(get()) }
        factory { setup.SetupRepository(setup.UserCheck(get())) }
        viewModel { de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.EldeTorSystemOwnerOverviewViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.EldeTorSystemOwnerDetailsViewModel(get(), get(), get(), get()) }
        // The system size step: the peak power and maximum DC power input kept for the active power step.
        single<systemsizecache.SystemSizeInputConfigCacheDataSource> { de.telnevio.data.device_installation_universe.datasource.portal.registration.systemsize.SystemSizeInputConfigCacheDataSourceImpl() }
        viewModel { de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeViewModel(get(), get(), get()) }
        // The active power step: the feed-in limit kept, then the plant created at the portal
        // (PlantRegistrationUseCase over network.ConnectionMonitor's createPlant) from the kept steps' data.
        single { app.ralsaza.PlantRalsaZaParamsStore() }
        factory { app.ralsaza.ActivePowerParamsUseCase(get()) }
        factory { app.ralsaza.SaveActivePowerParamsUseCase(get()) }
        factory { app.talvatra.TalvaTraUseCase(get()) }
        factory { network.ConnectionMonitor(get()) }
        factory { de.telnevio.domain.device_installation_universe.interactor.portal.registration.PlantRegistrationUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerViewModel(get(), get(), get(), get(), get(), get(), get()) }
        // The connection web UI (a device the remote configuration lists): the device's address
        // and the connection to the device the QR code names; the view model takes the
        // configuration and mode of its arguments (WebUiStateProvider).
        single<ItemStore> { DeviceAddressStore() }
        factory { ValueHolder(get()) }
        factory { ConfigHolder(DeviceWifiConnector(get())) }
        viewModel { (config: DeviceConnectionConfig, mode: UniverseCommissioningMode) ->
            ConnectionWebUiViewModel(mode, config, get(), get(), get(), get(), get(), get())
        }
        // The connection overview (a device the remote configuration does not list): the device's
        // header (name, picture), its local administrator (login at the device's token endpoint,
        // the credentials kept for the installation), firmware support, system time and network
        // (Ethernet, Wi-Fi); the view model takes the configuration and mode of its arguments.
        factory { get<Retrofit>(named(DEVICE_API)).create(OverviewDeviceApi::class.java) }
        single { DeviceCredentialsStore() }
        factory { CredentialsInteractor(get()) }
        factory { LoginInteractor(DeviceLogin(get(), get())) }
        factory { CheckUniverseCommissioningRequirementsUseCase(get<Retrofit>(named(DEVICE_API)).create(LocalAdminApi::class.java)) }
        factory { ConnectionCheckInteractor(get()) }
        factory { SupportedFeatureSource(get()) }
        factory { OverviewInteractor(get()) }
        factory { RequirementsInteractor() }
        factory { InstallationBottomSheets(get()) }
        factory { CheckSystemTimeValidUseCase(get()) }
        factory { DeviceEventHandler(get()) }
        factory { SessionHolder(getOrNull<ItemsSource>()) }
        factory { SettingsViewModelFactory().invoke(this, it) }
        viewModel { (args: UniverseBrareDexFragmentArgs) ->
            UniverseBrareDexViewModel(
                args.connectionConfig, args.universeCommissioningMode, get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            )
        }
        // The local administrator's creation the overview opens for a device without one (local-admin/v2 twin, then the login).
        factory {
            val api = get<Retrofit>(named(DEVICE_API))
            app.installer.localadmin.LocalAdminRepository(api.create(LocalAdminApi::class.java), api.create(TaskStatusApiService::class.java), DeviceLogin(get(), get()))
        }
        factory { app.installer.wiring.ServiceBundle() }
        factory { de.telnevio.domain.current_user.interactors.GetCurrentUserUseCase(get()) }
        viewModel { CreateLocalAdminViewModelFactory().invoke(this, it) as de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminViewModel }
        // The Ethernet settings the overview's Ethernet card opens (network-ethernet/v2 twin).
        factory { EthernetConfigurator(EthernetRepository(get())) }
        viewModel { EthernetSettingsViewModelFactory().invoke(this, it) as EthernetSettingsViewModel }
        // The Wi-Fi overview of the connection overview: the device's Wi-Fi (on/off) and the networks its scan finds.
        factory { PollWifiNetworksUseCase(get()) }
        factory { WifiStatusInteractor(WifiStatusRepository(get())) }
        viewModel { (isWifiEnabled: Boolean, selectedSsid: String) ->
            WifiSettingsOverviewViewModel(isWifiEnabled, selectedSsid, get(), get(), get(), get(), get())
        }
        // The Wi-Fi password screen a network chosen in the Wi-Fi overview opens (network-wlan/v2 twin).
        factory { wifisettings.WifiSettingsRouter() }
        factory { wifisettings.WifiSettingsCallbacks(get()) }
        single { wifisettings.ConnectionEventSender() }
        factory { wifisettings.ConfigurationRepository(wifisettings.WifiConfigurationSource(get())) }
        viewModel { (ssid: String, securityModes: List<de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode>) ->
            de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordViewModel(
                ssid, securityModes, get(), get(), get(), get(), get(), get(), get(), get(),
            )
        }
        // The grid code screen; EffectHolder / SuspendingAction store and reset the installer's choices (ResetRepository).
        factory { EffectHolderFactory().invoke(this, it) }
        factory { SuspendingActionFactory().invoke(this, it) }
        viewModel { GridSettingCodeSettingsDefinition().invoke(this, it) }
        // The grid type screen (StateHolder: the stored choices, read by the type ids' use case).
        factory { coroutine.StateHolder(get()) }
        viewModel { GridSettingTypeSettingsViewModelFactory().invoke(this, it) as de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsViewModel }
        // The grid phase screen: writes the grid code, type and phase chosen (SetGridSettingConfigurationUseCase).
        factory { GridSettingUseCaseFactory().invoke(this, it) }
        factory { DependencyHolderFactory().invoke(this, it) }
        viewModel { GridSettingPhaseSettingsViewModelFactory().invoke(this, it) as de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsViewModel }
        // The grid connection rule screen and its device access (the plant's grid-connection-rule/v1, kept for the running
        // installation; the rules' names from MappingRepository).
        single<app.rules.RuleSetRepository> {
            val api = get<Retrofit>(named(DEVICE_API))
            de.telnevio.apps.android.universe.repository.gridconnectionrule.v1.PrisaTixRuleRepositoryV1Impl(
                de.telnevio.apps.android.digitaltwin.network.endpoint.gridconnectionrule.v1.PrisaTixRuleApiDataSourceV1Impl(
                    get<DeviceConnection>(), ApiConfig(), api.create(app.api3.PrisaTixRuleApi::class.java), api.create(TaskStatusApiService::class.java),
                ),
                app.universe.state.UniverseStoreImpl(),
            )
        }
        factory { app.ixrato.DalroMexObserver(get(), get()) }
        factory { DalroMexHolderFactory().invoke(this, it) }
        viewModel { PrisaTixRuleSettingsDefinition().invoke(this, it) }
        // The self-test screen and its device access (SelftestDefinitions).
        selftestDefinitions(named(DEVICE_API))
        // The firmware update screen and its device access (FirmwareUpdateDefinitions).
        firmwareUpdateDefinitions(named(DEVICE_API))
        // The system time screen and its device access (DeviceBasicsDefinitions).
        deviceBasicsDefinitions(named(DEVICE_API))
        // The cluster type screen and its device access (ClusterTypeDefinitions).
        clusterTypeDefinitions(named(DEVICE_API))
        // The device manager overview and its device list use cases (DeviceManagerDefinitions).
        deviceManagerDefinitions()
        // The power class screen (NorleToClass, NorleToClassViewModelFactory): the classes the devices offer, the
        // writing of one (SetPowerClassUseCase over the power select sources), its view model.
        factory { app.powerselect.ObservePowerSelectOptionsUseCase(get()) }
        factory { app.powerselect.PowerSelectSources(get(), get(), get()) }
        viewModel { NorleToClassViewModelFactory.invoke(this, it) }
        // The type label confirmation after the power class (BraraTec, BraraTecViewModelFactory): the devices' classes.
        factory { ObservePowerSelectConfigurationUseCaseFactory().invoke(this, it) }
        viewModel { BraraTecViewModelFactory.invoke(this, it) }
        // The sub-device password and the portal service permissions, their device access (SubDevicePortalDefinitions).
        subDevicePortalDefinitions(named(DEVICE_API))
    }

    private const val DEVICE_API = "deviceApi"

    /**
     * This flow once the remote configuration has been fetched and activated ([config]: the data
     * source's fetchAndActivate; a fetch within the minimum fetch interval keeps the values fetched
     * before; after a failed one the current values, else the defaults, stay). StateObserver has no
     * caller in the build, so the installation flow fetches before it reads the configuration.
     */
    private fun <T> Flow<T>.afterFetchOf(config: StateObserver): Flow<T> = flow {
        config.observeState().first { it !is Resource.Loading<*> }
        emitAll(this@afterFetchOf)
    }

    /**
     * A Retrofit over the device (Gson, 30-second calls); each request goes to the device's address
     * as it is set at that moment (UniverseBaseUrlInterceptor).
     */
    private fun deviceRetrofit(session: DeviceCredentialsStore): Retrofit = Retrofit.Builder()
        .baseUrl(DeviceAddress.current().toBaseUrl() + "/")
        .client(OkHttpClient.Builder().callTimeout(30L, TimeUnit.SECONDS).addInterceptor(UniverseBaseUrlInterceptor { DeviceAddress.current() })
            .addInterceptor { chain -> chain.proceed(session.authorization?.let { chain.request().newBuilder().header("Authorization", it).build() } ?: chain.request()) }.build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
}
