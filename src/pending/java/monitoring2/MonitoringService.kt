package monitoring2

import monitoring.MonitoringApiService
import app.api8.AdsSession

/**
 * Exposes the monitoring API service as a public property.
 */
class MonitoringService(adsSession: AdsSession?, val monitoringApiService: MonitoringApiService) {
}
