/*
 * Assembles a SendStatusUseCase from five plant-layer dependencies resolved in the Koin scope: a
 * DeviceMapperSource, PlantCommandApi, DeviceRepository, PlantMetadataApi and PlantCacheApi.
 */
package app.di2

import app.user.usecase.SendStatusUseCase
import plant.DeviceMapperSource
import plant.DeviceRepository
import plant.PlantCacheApi
import plant.PlantCommandApi
import plant.PlantMetadataApi
import kotlin.jvm.functions.Function2

class SendStatusUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * DeviceRepository here is the plant package's type. PlantCacheApi resolves to the same
     * binding used by ProfileCacheSaverFactory, and DeviceMapperSource to the one used by
     * UserProfileLoaderFactory.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = SendStatusUseCase(
        deviceMapperSource = koinScope.get(DeviceMapperSource::class, null) as DeviceMapperSource,
        plantCommandApi = koinScope.get(PlantCommandApi::class, null) as PlantCommandApi,
        deviceRepository = koinScope.get(DeviceRepository::class, null) as DeviceRepository,
        plantMetadataApi = koinScope.get(PlantMetadataApi::class, null) as PlantMetadataApi,
        plantCacheApi = koinScope.get(PlantCacheApi::class, null) as PlantCacheApi,
    )
}
