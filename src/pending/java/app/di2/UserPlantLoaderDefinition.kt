/*
 * Assembles a UserPlantLoader from four Koin bindings: the device mapper source, device
 * repository, plant cache API and plant sink.
 */
package app.di2

import app.user.usecase.UserPlantLoader
import plant.datasource.DeviceMapperSource
import plant.datasource.DeviceRepository
import plant.datasource.PlantCacheApi
import plant.datasource.PlantSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each dependency is resolved by explicit type and passed by name, so all four must be registered.
 */
val applyPlantHeroTrackerUseCase: Scope.(ParametersHolder) -> UserPlantLoader = {
        UserPlantLoader(
            deviceMapperSource = get<DeviceMapperSource>(),
            deviceRepository = get<DeviceRepository>(),
            plantCacheApi = get<PlantCacheApi>(),
            plantSink=get<PlantSink>()
        )
    }
