/*
 * Koin definition lambda that builds EnergyBalanceInteractor from five plantsource dependencies
 * and PlantSettingsStore, all resolved by type without a qualifier; the parameters holder is
 * ignored.
 */
package app.di2

import plantsettings.PlantSettingsStore
import plantsource.DeviceMapperSource
import plantsource.DeviceRepository
import plantsource.PlantCacheApi
import plantsource.PlantCommandApi
import plantsource.PlantUpdateApi
import app.user.usecase.EnergyBalanceInteractor

/**
 * deviceUpdateApi receives plantsource.DeviceRepository, not the device.DeviceRepository that
 * NotificationUseCaseFactory resolves, so the import decides which binding is looked up.
 */
val EnergyBalanceInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    EnergyBalanceInteractor(
        deviceApi = scope.get(DeviceMapperSource::class, null) as DeviceMapperSource,
        plantCommandApi = scope.get(PlantCommandApi::class, null) as PlantCommandApi,
        deviceUpdateApi = scope.get(DeviceRepository::class, null) as DeviceRepository,
        plantCacheApi = scope.get(PlantCacheApi::class, null) as PlantCacheApi,
        plantUpdateApi = scope.get(PlantUpdateApi::class, null) as PlantUpdateApi,
        store = scope.get(PlantSettingsStore::class, null) as PlantSettingsStore,
    )
}
