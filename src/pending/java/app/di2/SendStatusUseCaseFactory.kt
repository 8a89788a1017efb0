package app.di2

import app.user.usecase.SendStatusUseCase
import plant.DeviceMapperSource
import plant.DeviceRepository
import plant.PlantCacheApi
import plant.PlantCommandApi
import plant.PlantMetadataApi
import kotlin.jvm.functions.Function2

/**
 * SendStatusUseCase takes five plant and device dependencies; each is looked up without a
 * qualifier and cast, so a missing or wrongly typed binding fails at creation.
 */
class SendStatusUseCaseFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = SendStatusUseCase(
        deviceMapperSource = koinScope.b(DeviceMapperSource::class, null) as DeviceMapperSource,
        plantCommandApi = koinScope.b(PlantCommandApi::class, null) as PlantCommandApi,
        deviceRepository = koinScope.b(DeviceRepository::class, null) as DeviceRepository,
        plantMetadataApi = koinScope.b(PlantMetadataApi::class, null) as PlantMetadataApi,
        plantCacheApi = koinScope.b(PlantCacheApi::class, null) as PlantCacheApi,
    )
}
