/*
 * Returns a MonitoringDataRepository over ApiClient's local cache when result is 0, and Unit for
 * any other value.
 */
package app.api.provider

import de.telnevio.apps.android.api.ApiClient
import app.repository.MonitoringDataRepository

class MonitoringOrUnitFactory(val result: Int) : () -> Any {
    override fun invoke(): Any = when (result) {
        0 -> MonitoringDataRepository(ApiClient.localCache)
        else -> Unit
    }
}
