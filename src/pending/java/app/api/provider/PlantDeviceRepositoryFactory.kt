/*
 * Builds a PlantDeviceRepository from the device info service cast to MonitoringService and the
 * theme service cast to MonitoringServiceHolder; a wrong type throws ClassCastException.
 */
package app.api.provider

import de.telnevio.apps.android.api.ApiClient
import monitoring2.MonitoringService
import monitoring.MonitoringServiceHolder
import app.support.PlantDeviceRepository

class PlantDeviceRepositoryFactory : () -> Any {
    override fun invoke(): Any = PlantDeviceRepository(
        ApiClient.deviceInfoService.value as MonitoringService,
        ApiClient.themeService.value as MonitoringServiceHolder
    )
}
