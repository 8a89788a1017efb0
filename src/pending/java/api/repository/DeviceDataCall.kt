/*
 * Runs the blocking device data request for one deviceId through the api held by
 * MonitoringServiceRepository and returns the raw response.
 */
package api.repository

import de.telnevio.apps.android.api.data.network.model.ApiDeviceData
import network.ApiResponse

class DeviceDataCall(private val deviceApi: MonitoringServiceRepository, private val deviceId: String) : Function0<ApiResponse<ApiDeviceData>> {
    override fun invoke(): ApiResponse<ApiDeviceData> {
        return deviceApi.api.getDeviceData(deviceId).execute()
    }
}
