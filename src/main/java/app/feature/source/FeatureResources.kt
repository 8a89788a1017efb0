package app.feature.source

import de.telnevio.domain.resources.entity.FeatureEntity
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.FeaturesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.io.Serializable

/**
 * The feature lists of the backend's resources service (the SDK's features call, by scope such as
 * "App" and country), for SupportedFeatureChecker. Names the app does not know are left out; a
 * failed call lists no feature. The other forms read the same list once.
 */
class FeatureResources(private val features: FeaturesRepository) : ResourcesRepository {
    override suspend fun refreshResources(primaryDeviceClass: String, primaryDeviceType: String): List<FeatureEntity> =
        withContext(Dispatchers.IO) {
            when (val result = features.getFeatures(primaryDeviceClass, primaryDeviceType)) {
                is Success -> result.value.mapNotNull { key -> FeatureEntity.entries.find { it.name.equals(key, ignoreCase = true) } }
                else -> emptyList()
            }
        }

    override fun observe(deviceId: String, cacheId: String): Flow<*> = flow { emit(refresh(deviceId, cacheId)) }

    override suspend fun fetch(deviceId: String, position: String): Serializable = refresh(deviceId, position)

    override suspend fun refresh(deviceId: String, cacheId: String): Serializable = ArrayList(refreshResources(deviceId, cacheId))
}
