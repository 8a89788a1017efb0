/*
 * Serves menu and feature entries from the local cache and refreshes that cache from the remote
 * fetcher. Items only exist locally after a refresh flow has been collected with a successful
 * result. Both getters read the same stored keys and differ only in which enum they match them
 * against.
 */
package de.telnevio.data.resources.repository

import de.telnevio.data.resources.sources.local.ResourcesLocalDataSource
import de.telnevio.domain.resources.entity.FeatureEntity
import de.telnevio.domain.resources.entity.MenuEntity
import app.feature.source.ResourcesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import features.data.ListFetcher
import app.apierror.Resource
import de.telnevio.apps.android.core.Success

class ResourcesRepositoryImp(
    private val remoteDataSource: ListFetcher,
    private val localDataSource: ResourcesLocalDataSource
) : ResourcesRepository {
    override suspend fun getMenuItems(
        firstPart: String,
        secondPart: String
    ): List<MenuEntity> {
        // Stored keys with no matching MenuEntity are dropped, so a stored ["a", "x"] where only
        // "a" matches gives one entry.
        return localDataSource.getFeatureItems(firstPart, secondPart).mapNotNull {
            MenuEntity.entries.find { item -> item.key == it }
        }
    }

    override fun refreshFeatures(firstPart: String, secondPart: String): Flow<Resource<List<String>>> {
        val featuresFlow = remoteDataSource.fetchList(firstPart, secondPart)

        // Successfully fetched feature keys are stored locally while the results pass through.
        return featuresFlow.map { resource ->
            if (resource is Success) {
                // A non-success result leaves the previously cached list untouched.
                localDataSource.saveFeatureItems(firstPart, secondPart, resource.value)
            }
            resource
        }
    }

    override suspend fun getFeatureItems(
        firstPart: String,
        secondPart: String
    ): List<FeatureEntity> {
        // Same cached keys as getMenuItems, matched against FeatureEntity instead.
        return localDataSource.getFeatureItems(firstPart, secondPart).mapNotNull {
            FeatureEntity.entries.find { item -> item.key == it }
        }
    }

}
