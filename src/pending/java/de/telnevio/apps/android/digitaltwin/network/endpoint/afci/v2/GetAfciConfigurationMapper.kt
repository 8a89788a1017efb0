/*
 * Wraps the data source so that a metrics resource goes through its mapAfciApiGetResult2 mapping.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2

import app.apierror.Resource

internal class GetAfciConfigurationMapper(private val receiver: AfciApiDataSourceV2Impl) {
    suspend operator fun invoke(response: Resource<AfciMetrics>): Resource<AfciMetrics> =
        receiver.mapAfciApiGetResult2(response)
}
