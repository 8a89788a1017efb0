/*
 * Acts as a KeyProvider whose key is the account URL flow from the injected URL provider.
 */
package provider

import backend.endpoints.UrlProvider
import kotlinx.coroutines.flow.Flow
import app.user.repository.UserRepository

class WebUrlRepository(
    val userApiDatasource: UserRepository,
    val webUrlDatasource: UrlProvider
) : KeyProvider {
    override fun provideKey(): Flow<String> =
        webUrlDatasource.accountUrl()
}
