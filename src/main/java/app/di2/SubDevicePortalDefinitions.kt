/*
 * Registers, in the caller's Koin module, the device-side definitions of two screens: the
 * sub-device password screen and the portal service permissions screen. Both read their APIs from
 * the Retrofit registered under the passed qualifier and pair them with the device connection and
 * a fresh ApiConfig. The password side wraps one data source in PasswordLoginImpl, held as the
 * single UnitRequestApi. The permissions side builds one ServicePermissionTwins and exposes that
 * same instance under two more interfaces, which the repository and use cases then resolve.
 * Holders and use cases are factories, so each view model gets new ones.
 */
package app.di2

import app.api7.TaskStatusApiService
import app.connection.DeviceConnection
import app.dt.api.PropertiesApi
import app.state4.ConsumptionStateHolder
import app.state4.ExtraStateHolder
import app.state4.SupportStateHolder
import app.systemupdate.ServicePermissionSource
import app.systemupdate.ServicePermissionTwins
import client.ApiConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.sd2pserver.v1.Sd2pServerApiDataSourceV1Impl
import de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions.GetPortalServicePermissionsUseCase
import de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions.SetPortalServicePermissionsUseCase
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsViewModel
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordViewModel
import le.AccessSource
import localupdate.LocalUpdateApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import passwordrules.PasswordRuleChecker
import portal.api.PortalCommunicationApi
import portalconfig.PortalConfigRepository
import remote.unitrequest.PasswordLoginImpl
import remote.unitrequest.UnitRequestApi
import responses.ResponseHolder
import retrofit2.Retrofit
import subdevice.SubDeviceUpdateApi

/**
 * The sub-device password (DeviceManagerRoute.SubDevicePasswordScreen: the plant password written to the
 * device's sd2p-server/v1 twin; the installation's plant passwords keep it) and the portal service
 * permissions (DeviceManagerRoute / PortalServiceRoute / PortalServiceSettingsRoute permissions screens:
 * the device's local-update, the plant's sub-device-update and portal-communication twins).
 */
internal fun Module.subDevicePortalDefinitions(deviceApi: Qualifier) {
    // As a singleton, the data source and the two Retrofit services it needs are created once, on
    // first request, and shared by every later resolution.
    single<UnitRequestApi> {
        val api = get<Retrofit>(deviceApi)
        PasswordLoginImpl(Sd2pServerApiDataSourceV1Impl(get<DeviceConnection>(), ApiConfig(), api.create(PropertiesApi::class.java), api.create(TaskStatusApiService::class.java)))
    }
    factory { ExtraStateHolder(get()) }
    factory { SupportStateHolder(get()) }
    factory { ConsumptionStateHolder(get()) }
    factory { ResponseHolder(get()) }
    // PasswordRuleChecker is referenced without a constructor call, so the registered value is
    // that object itself.
    single { PasswordRuleChecker }
    viewModel { SubDevicePasswordViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // One instance over four Retrofit services, registered by its own type so that the two
    // bindings below can hand it out.
    single {
        val api = get<Retrofit>(deviceApi)
        ServicePermissionTwins(get<DeviceConnection>(), ApiConfig(), api.create(LocalUpdateApi::class.java), api.create(SubDeviceUpdateApi::class.java),
            api.create(PortalCommunicationApi::class.java), api.create(TaskStatusApiService::class.java))
    }
    // Both interface bindings return the one ServicePermissionTwins, so anything it holds is
    // shared between users of ServicePermissionSource and AccessSource.
    single<ServicePermissionSource> { get<ServicePermissionTwins>() }
    single<AccessSource> { get<ServicePermissionTwins>() }
    // Built anew for each injection, with its three dependencies resolved by type.
    factory { PortalConfigRepository(get(), get(), get()) }
    factory { GetPortalServicePermissionsUseCase(get()) }
    factory { SetPortalServicePermissionsUseCase(get(), get()) }
    viewModel { PortalServicePermissionsViewModel(get(), get(), get(), get(), get(), get()) }
}
