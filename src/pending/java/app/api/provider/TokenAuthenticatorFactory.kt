/*
 * Each invoke creates a TokenAuthenticator from the site service cast to PlantInfoApi and the user
 * token datasource.
 */
package app.api.provider

import de.telnevio.apps.android.api.ApiClient
import de.telnevio.apps.android.api.data.network.authenticator.TokenAuthenticator
import app.api4.PlantInfoApi

class TokenAuthenticatorFactory : () -> Any {
    override fun invoke() =
        TokenAuthenticator(ApiClient.siteService.value as PlantInfoApi, ApiClient.userTokenDatasource)
}
