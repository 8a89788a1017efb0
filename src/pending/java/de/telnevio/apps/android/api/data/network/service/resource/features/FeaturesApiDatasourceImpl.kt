/*
 * Provides an app's feature list of a given type as a resource flow by handing the service call to
 * statefulApiCall, with the session as config, an identity mapping and default response
 * conversion.
 */
package de.telnevio.apps.android.api.data.network.service.resource.features

import S7.AppLogApi
import remote.api.StringListSource
import de.telnevio.apps.android.api.data.network.service.common.statefulApiCall
import app.api8.AdsSession

internal class FeaturesApiDatasourceImpl(
    private val settings: AdsSession,
    private val resourceApiService: AppLogApi,
) : StringListSource {

    override fun fetchStringList(
        appId: String,
        type: String
    ) = statefulApiCall(
        settings,
        { resourceApiService.fetchAppFeatureList(appId, type) },
        { it },
        null
    )
}
