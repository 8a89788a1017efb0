package app.feature.source

import de.telnevio.data.resources.sources.local.ResourcesLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.Serializable

/**
 * The app feature keys kept for the signed-in user under a device class and type ([local]; the
 * fetch that stores them, ResourcesRepositoryImp, is still pending): an empty list when none are kept.
 */
class StoredAppFeatures(private val local: ResourcesLocalDataSource) : ResourcesRepository {
    override fun observe(deviceId: String, cacheId: String): Flow<*> = flow { emit(refresh(deviceId, cacheId)) }
    override suspend fun fetch(deviceId: String, position: String): Serializable = refresh(deviceId, position)
    override suspend fun refresh(deviceId: String, cacheId: String): Serializable = ArrayList(local.getFeatureItems(deviceId, cacheId))
}
