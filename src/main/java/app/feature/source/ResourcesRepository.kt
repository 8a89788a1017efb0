package app.feature.source

import java.io.Serializable
import kotlinx.coroutines.flow.Flow

/**
 * Access to device resources, either as an observed stream or as a one-shot fetch or refresh.
 */
interface ResourcesRepository {
    fun observe(deviceId: String, cacheId: String): Flow<*>

    suspend fun fetch(deviceId: String, position: String): Serializable

    suspend fun refresh(deviceId: String, cacheId: String): Serializable

    /** The features the resources service lists now for a device class and type (SupportedFeatureChecker). */
    suspend fun refreshResources(primaryDeviceClass: String, primaryDeviceType: String): List<de.telnevio.domain.resources.entity.FeatureEntity>
}
