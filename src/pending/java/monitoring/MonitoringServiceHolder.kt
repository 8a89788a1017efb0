/*
 * Exposes the given monitoring API service as monitoringService.
 */
package monitoring

import monitoringapi.MonitoringApiService
import app.api8.AdsSession

class MonitoringServiceHolder(
    adsSession: AdsSession?,
    monitoringApiService: MonitoringApiService,
) {

    val monitoringService = monitoringApiService

}
