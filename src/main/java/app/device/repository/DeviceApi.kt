package app.device.repository

import app.apierror.Resource
import app.firmware.FirmwareUpdateUrls
import kotlinx.coroutines.flow.Flow

/** Where the connection assistance gets the firmware download links for the firmware update mode. */
interface DeviceApi {
    fun getFirmwareUrls(): Flow<Resource<FirmwareUpdateUrls>>
}
