package app.di2

import plantsettings.PlantSettingsStore
import plantsource.DeviceMapperSource
import plantsource.DeviceRepository
import plantsource.PlantCacheApi
import plantsource.PlantCommandApi
import plantsource.PlantUpdateApi
import app.user.usecase.EnergyBalanceInteractor

/**
 * Resolves six bindings from the scope; DeviceRepository here is the plantsource type, not the
 * device one. Any cast throws if a binding has another type.
 */
val EnergyBalanceInteractorFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    EnergyBalanceInteractor(
        deviceApi = scope.b(DeviceMapperSource::class, null) as DeviceMapperSource,
        plantCommandApi = scope.b(PlantCommandApi::class, null) as PlantCommandApi,
        deviceUpdateApi = scope.b(DeviceRepository::class, null) as DeviceRepository,
        plantCacheApi = scope.b(PlantCacheApi::class, null) as PlantCacheApi,
        plantUpdateApi = scope.b(PlantUpdateApi::class, null) as PlantUpdateApi,
        store = scope.b(PlantSettingsStore::class, null) as PlantSettingsStore,
    )
}
