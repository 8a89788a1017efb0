/*
 * Registers, in the caller's Koin module, the firmware update screen's dependencies. The
 * device-side Retrofit is looked up under the qualifier passed in, and the service interfaces are
 * created from it. Use cases, the data source and the reducer are factories, so each injection
 * gets a new instance. The view model receives all of its constructor arguments by type, so every
 * type it asks for must be resolvable from the loaded modules.
 */
package app.di2

import api.deviceinfo.DeviceInfoApi
import app.connection.DeviceConnection
import client.ApiConfig
import connection.ObserveDeviceConnectionStatusUseCase
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.info.v1.DeviceInfoApiDataSourceV1Impl
import connection.ReconnectDeviceUseCase
import de.telnevio.data.device_installation_universe.datasource.firmware.FirmwareFileDataSourceImpl
import de.telnevio.domain.device_installation_universe.interactor.connection.TryPeriodicReconnectDeviceConnectionUseCase
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateViewModel
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatusReducer
import firmware.CheckFirmwareUpdateUseCase
import firmware.ObserveFirmwareUpdateProgressUseCase
import firmware.ObserveFirmwareVersionUseCase
import firmware.StartFirmwareUpdateUseCase
import firmware.meta.FirmwareFileDataSource
import firmwareupload.GetFirmwareUpdateSourceUseCase
import firmwareupload.UploadFirmwareUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import retrofit2.Retrofit
import state2.SystemUpdateApi

/**
 * The firmware update (DeviceInitializationRoute.FirmwareUpdateInitScreen): the device's update API
 * (`api/v1/system/update`: the file's upload, the update's state), the check of the chosen file
 * (FirmwareFileDataSourceImpl: an .upd file with one of the device's SuSy ids, its version), the
 * device's firmware version (its device-info twin), the connection and the screen's view model.
 */
internal fun Module.firmwareUpdateDefinitions(deviceApi: Qualifier) {
    // A new service is created per request from the Retrofit registered under deviceApi, which
    // keeps it apart from any other Retrofit in the graph.
    factory { get<Retrofit>(deviceApi).create(SystemUpdateApi::class.java) }
    factory<FirmwareFileDataSource> { FirmwareFileDataSourceImpl() }
    factory { ObserveDeviceConnectionStatusUseCase(get()) }
    // The login object is built inline rather than resolved, so each reconnect use case gets its
    // own instance.
    factory { ReconnectDeviceUseCase(get(), login.DeviceLogin(get(), get()), get()) }
    factory { TryPeriodicReconnectDeviceConnectionUseCase(get()) }
    factory {
        // DeviceInfoApi is created here and handed straight to the data source, so it is never
        // registered for injection on its own.
        val api = get<Retrofit>(deviceApi).create(DeviceInfoApi::class.java)
        ObserveFirmwareVersionUseCase(get(), DeviceInfoApiDataSourceV1Impl(get<DeviceConnection>(), ApiConfig(), api))
    }
    factory { CheckFirmwareUpdateUseCase(get()) }
    factory { GetFirmwareUpdateSourceUseCase(androidContext()) }
    factory { UploadFirmwareUseCase(get()) }
    factory { StartFirmwareUpdateUseCase() }
    factory { ObserveFirmwareUpdateProgressUseCase(get()) }
    factory { FirmwareUpdateStatusReducer() }
    // The sixteen arguments are resolved by type in constructor order, so a new constructor
    // parameter needs another get() here and a definition for its type.
    viewModel {
        FirmwareUpdateViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
