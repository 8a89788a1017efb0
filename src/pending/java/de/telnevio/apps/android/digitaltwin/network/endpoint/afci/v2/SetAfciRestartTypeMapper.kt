/*
 * Passes a metrics resource to the data source's mapAfciApiGetResult2, exactly as
 * GetAfciConfigurationMapper does.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2

import app.apierror.Resource

internal class SetAfciRestartTypeMapper(private val receiver: AfciApiDataSourceV2Impl) {
    suspend operator fun invoke(response: Resource<AfciMetrics>): Resource<AfciMetrics> =
        receiver.mapAfciApiGetResult2(response)
}
