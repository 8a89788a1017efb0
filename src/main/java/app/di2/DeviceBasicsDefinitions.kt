package app.di2

import app.api7.TaskStatusApiService
import app.auth.repository.AuthRepository
import app.connection.DeviceConnection
import app.holder2.AnswerHolder
import app.holder2.DocumentHolder
import app.installer.wiring.SourceHolder
import app.systemtime.SystemTimeApi
import client.ApiConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.time.v2.TimeApiDataSourceV2Impl
import de.telnevio.domain.device_installation_universe.interactor.connection.TryPeriodicReconnectDeviceConnectionUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.installer.features.device_installation_universe.screen.systemtime.SystemTimeViewModel
import de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory.SystemTimeReducer
import deviceevent.DeviceEventHandler
import deviceevent.DeviceService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import retrofit2.Retrofit
import de.telnevio.apps.android.universe.repository.widget.LivePowerRepositoryImpl
import de.telnevio.domain.device_installation_universe.interactor.widget.GetLivePowerWidgetUseCase
import de.telnevio.domain.device_installation_universe.interactor.widget.LivePowerRepository
import de.telnevio.installer.features.device_installation_universe.screen.completion.UniverseCompletionViewModel
import widget.WidgetGaugeApi

/**
 * The device basics: the system time screen (DeviceInitializationRoute.SystemTimeScreen)
 * and its device access, the device's system-time/v2 digital twin (its options tell whether the
 * clock is valid; a write is a JSON Patch of /time whose task is followed). The device login of
 * DocumentHolder (AuthRepository) has no implementation in the build: it holds none. The completion
 * screen and its live power (WidgetGaugeApi).
 */
internal fun Module.deviceBasicsDefinitions(deviceApi: Qualifier) {
    single {
        val api = get<Retrofit>(deviceApi)
        SourceHolder(TimeApiDataSourceV2Impl(get<DeviceConnection>(), ApiConfig(), api.create(SystemTimeApi::class.java), api.create(TaskStatusApiService::class.java)))
    }
    factory { DeviceEventHandler(get()) }
    factory { DeviceService(get()) }
    factory { AnswerHolder(get()) }
    factory { DocumentHolder(getOrNull<AuthRepository>()) }
    factory { ObserveDeviceNameUseCase(get(), get()) }
    factory { ObserveDeviceImageUseCase(get(), get()) }
    factory { TryPeriodicReconnectDeviceConnectionUseCase(get()) }
    single { SystemTimeReducer }
    // The completion (EldeTorPreparationRoute.UniverseCompletionScreen): the plant's live power from the
    // device's power gauge widget, polled while connected; the registered plant from its arguments.
    single<LivePowerRepository> { LivePowerRepositoryImpl(get<Retrofit>(deviceApi).create(WidgetGaugeApi::class.java)) }
    factory { GetLivePowerWidgetUseCase(get()) }
    viewModel { (plantId: String?) -> UniverseCompletionViewModel(plantId, get(), get(), get(), get(), get(), get()) }
    viewModel {
        SystemTimeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
