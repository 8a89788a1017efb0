/*
 * Each invoke creates an AuthInterceptor from the site service cast to PlantInfoApi, the user
 * token datasource and a new ResponseHeaderInterceptor.
 */
package app.api.provider

import de.telnevio.apps.android.api.ApiClient
import de.telnevio.apps.android.api.data.network.interceptor.AuthInterceptor
import app.api4.PlantInfoApi

class AuthInterceptorFactory : () -> Any {
    override fun invoke() =
        AuthInterceptor(
            ApiClient.siteService.value as PlantInfoApi,
            ApiClient.userTokenDatasource,
            ResponseHeaderInterceptor()
        )
}
