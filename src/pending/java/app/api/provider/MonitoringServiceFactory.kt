/*
 * Each invoke builds a new LegacyMonitoringRepository over ApiClient's local cache.
 */
package app.api.provider

import de.telnevio.apps.android.api.ApiClient
import api.repository.LegacyMonitoringRepository

class MonitoringServiceFactory : () -> Any {
    override fun invoke() = LegacyMonitoringRepository(ApiClient.localCache)
}
