/*
 * Fetches feature names by forwarding the base url and path to a string-list source and returning
 * its Flow of Resource results unchanged.
 */
package features.data

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import remote.api.StringListSource

class FeaturesRepositoryImpl(
    private val featuresApiDatasource: StringListSource
) : ListFetcher {
    override fun getFeatures(baseUrl: String, url: String): Flow<Resource<List<String>>> {
        return featuresApiDatasource.fetchStringList(baseUrl, url)
    }
}
