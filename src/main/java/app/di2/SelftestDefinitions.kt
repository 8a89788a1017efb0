package app.di2

import app.api.selftest.SelfTestApi
import app.api7.TaskStatusApiService
import app.connection.DeviceConnection
import app.domain.state.ScreenDataSource
import client.ApiConfig
import connection.ObserveConnectionStatusUseCase
import de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.SelftestApiDataSourceV2Impl
import de.telnevio.apps.android.universe.repository.selftest.v2.SelftestRepositoryV2
import de.telnevio.installer.features.device_installation_universe.screen.selftest.SelftestViewModel
import deviceinfo.ObserveDeviceSerialNumberUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import retrofit2.Retrofit
import selftestdomain.ObserveSelftestResultUseCase
import selftestdomain.PdfGenerator
import selftestdomain.RunSelftestUseCase
import selftestdomain.SelftestReportWriter

/**
 * The self-test (DeviceInitializationRoute.SelftestScreen): the device's self-test through its
 * digital-twin API (selftest/v2 properties, polled every five seconds; a start is a JSON Patch whose
 * task is followed), the header's connection and serial number, the report writer and the screen's
 * view model. The grid setting's name for the report is read when the grid settings are in the
 * build (ObserveEnrichedGridSettingConfigurationUseCase; none until then).
 */
internal fun Module.selftestDefinitions(deviceApi: Qualifier) {
    single<ScreenDataSource> {
        val api = get<Retrofit>(deviceApi)
        SelftestRepositoryV2(
            SelftestApiDataSourceV2Impl(get<DeviceConnection>(), ApiConfig(), api.create(SelfTestApi::class.java), api.create(TaskStatusApiService::class.java)),
        )
    }
    factory { RunSelftestUseCase(get()) }
    factory { ObserveSelftestResultUseCase(get()) }
    factory { ObserveConnectionStatusUseCase(get()) }
    factory { ObserveDeviceSerialNumberUseCase(get()) }
    factory<PdfGenerator> { SelftestReportWriter() }
    viewModel {
        SelftestViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), getOrNull())
    }
}
