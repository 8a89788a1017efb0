package app.di2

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
import okhttp3.OkHttpClient
import de.telnevio.apps.android.universe.network.interceptor.UniverseBaseUrlInterceptor
import org.koin.core.qualifier.named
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
        factory { ConnectionInteractor(get(), get()) }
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
        // The grid code, type and phase screens: the installer's choices per device (kept until they
        // are written to the devices) and the use cases that read them.
        single { ResetRepositoryImpl() }
        single<ResetRepository> { ComponentMappingDelegateFactory.invoke(this, it) as ResetRepository }
        factory { ObserveStoredGridSettingCodeIdsUseCaseFactory().invoke(this, it) }
        factory { ObserveStoredGridSettingTypeIdsUseCaseFactory().invoke(this, it) }
        // The device's digital-twin API (its local API at DeviceAddress, reached through the
        // installation's DeviceConnection): the AFCI and rapid shutdown settings, each kept in its
        // cache for the running installation.
        single(named(DEVICE_API)) { deviceRetrofit() }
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
        // The self-test screen and its device access (SelftestDefinitions).
        selftestDefinitions(named(DEVICE_API))
    }

    private const val DEVICE_API = "deviceApi"

    /**
     * This flow once the remote configuration has been fetched and activated ([config]: the data
     * source's fetchAndActivate; a fetch within the minimum fetch interval keeps the values fetched
     * before; after a failed one the current values, else the defaults, stay). The first commit's
     * caller of StateObserver is not in the tree, so the installation flow fetches before it reads
     * the configuration.
     */
    private fun <T> Flow<T>.afterFetchOf(config: StateObserver): Flow<T> = flow {
        config.observeState().first { it !is Resource.Loading<*> }
        emitAll(this@afterFetchOf)
    }

    /**
     * A Retrofit over the device (Gson, 30-second calls); each request goes to the device's address
     * as it is set at that moment (UniverseBaseUrlInterceptor).
     */
    private fun deviceRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(DeviceAddress.current().toBaseUrl() + "/")
        .client(OkHttpClient.Builder().callTimeout(30L, TimeUnit.SECONDS).addInterceptor(UniverseBaseUrlInterceptor { DeviceAddress.current() }).build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
}
