package app.di2

import api.localdevice.LocalDevicePropertiesApi
import app.api7.TaskStatusApiService
import app.connection.DeviceConnection
import app.device.repository.PasswordActions
import app.device.repository.PasswordRepository
import app.di.RepositoryHolder
import app.installation2.PasswordDelegate
import app.installation2.StorageDelegate
import app.localdevice.LocalDeviceConfigRepository
import app.localdevice.LocalDeviceRepositoryImpl
import client.ApiConfig
import connection.ConnectionStore
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.localdevice.v2.LocalDeviceApiDataSourceV2Impl
import de.telnevio.domain.device_installation_universe.interactor.localdevice.ResetPortalPreRegistrationCheckRelatedDataUseCase
import de.telnevio.domain.device_installation_universe.interactor.localdevice.SetLocalDeviceConfigUseCase
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import plant.passwords.PlantPasswords
import remoteaccess.RemoteAccessValues
import retrofit2.Retrofit

/**
 * The cluster type screen (DeviceInitializationRoute.ClusterTypeLoadScreen): the device's
 * local-device/v2 digital twin (cluster type and name; a write is a JSON Patch whose task is followed),
 * the use case that writes it and keeps the chosen type (ClusterTypeRepository), the reset of the portal
 * password and pre-registration data after a save (kept in memory for the running installation), the
 * app's feature list for the system manager note, and the view model (whether to load the device's
 * current type from its arguments).
 */
internal fun Module.clusterTypeDefinitions(deviceApi: Qualifier) {
    single<LocalDeviceConfigRepository> {
        val api = get<Retrofit>(deviceApi)
        LocalDeviceRepositoryImpl(
            LocalDeviceApiDataSourceV2Impl(get<DeviceConnection>(), ApiConfig(), api.create(LocalDevicePropertiesApi::class.java), api.create(TaskStatusApiService::class.java)),
        )
    }
    factory { RepositoryHolder(get()) }
    factory { SetLocalDeviceConfigUseCase(get(), get()) }
    single<PasswordActions> { PasswordDelegate(PlantPasswords()) }
    single<PasswordRepository> { StorageDelegate(RemoteAccessValues()) }
    factory { ResetPortalPreRegistrationCheckRelatedDataUseCase(get(), get(), get()) }
    factory<ConnectionStore> {
        val name = androidContext().getString(R.string.cluster_type_default_device_name)
        object : ConnectionStore { override fun defaultDeviceName() = name }
    }
    viewModel { (shouldLoadCurrentClusterType: Boolean) ->
        ClusterTypeViewModel(shouldLoadCurrentClusterType, get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
