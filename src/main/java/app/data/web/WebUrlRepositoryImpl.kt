/*
 * Answers every web URL request with the provider's status page URL flow, passed through
 * unchanged.
 */
package app.data.web

import backend.endpoints.UrlProvider
import kotlinx.coroutines.flow.Flow

class WebUrlRepositoryImpl(
    private val webUrlDatasource: UrlProvider,
    ) : AnnouncementIdSource {

    override fun getWebUrl(): Flow<String> {
        return webUrlDatasource.statusPageUrl
    }
}
