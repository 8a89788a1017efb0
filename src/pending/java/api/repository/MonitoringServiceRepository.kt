/*
 * Calls the monitoring API for a plant's device list or for one device's details and maps the
 * network models into domain entities wrapped in ApiResult. Each method hands executeCall a lambda
 * that runs the call and a mapper that reads the response's b field. The mapper returns Error with
 * reason UNEXPECTED_API_RESULT and code -1 when a required id is missing or empty. Otherwise every
 * missing optional field is replaced by a default such as an empty string, zero, false or
 * LocalDateTime.MAX, so the entities carry no nulls. The class keeps no state between calls.
 */
package api.repository

import de.telnevio.sdk.rest.MonitoringApiService
import app.api4.DeviceApi
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.entity.DeviceCategory
import de.telnevio.apps.android.core.entity.DeviceCharacteristic
import de.telnevio.apps.android.core.entity.DeviceDetails
import de.telnevio.apps.android.core.entity.DeviceSubCategory
import de.telnevio.apps.android.core.entity.PlantDevice
import de.telnevio.apps.android.core.entity.PlantDevices
import de.telnevio.apps.android.core.extensions.DateTimeParser
import org.threeten.bp.LocalDateTime
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error

/**
 * Stateless repository for communication with the monitoring services
 */
class MonitoringServiceRepository(private val monitoringApiService: MonitoringApiService) : ApiResultMapper(), DeviceApi {

    /**
     * The device list is requested with the fixed arguments false and null after the plant id.
     */
    override fun getDeviceStatus(plantId: String): AppResult<PlantDevices> =
        executeCall({ monitoringApiService.getPlantDevices(plantId, false, null).execute() }) { response ->
            val data = response.b
            if (data == null) {
                Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiPlantsList is null."), -1)
            } else if (data.plant?.plantId.isNullOrEmpty()) {
                // Only the plant id is required; a missing devices list is accepted and yields a
                // plant with no devices.
                Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("Some required fields of a plants response are null, empty or missed"), -1)
            } else {
                // Devices keep the order in which the API lists them.
                val devices = ArrayList<PlantDevice>()
                data.devices?.forEach {
                    // Category and subcategory are matched as exact, case-sensitive strings; any
                    // other value, including null, becomes UNKNOWN, so "consumer" maps to UNKNOWN.
                    // Generator power is narrowed to Float and defaults to 0f. When DateTimeParser
                    // yields null for deactivatedAt, the date is stored as LocalDateTime.MAX.
                    devices.add(
                        PlantDevice(
                            it.deviceId ?: "",
                            it.name ?: "",
                            it.timezone ?: "",
                            DeviceCharacteristic(
                                when (it.characteristic?.category ?: DeviceCategory.UNKNOWN) {
                                    "Consumer" -> DeviceCategory.CONSUMER
                                    else -> DeviceCategory.UNKNOWN
                                },
                                when (it.characteristic?.subCategory) {
                                    "Dishwasher" -> DeviceSubCategory.DISHWASHER
                                    "UserDefined" -> DeviceSubCategory.USERDEFINED
                                    "HeatPump" -> DeviceSubCategory.HEATPUMP
                                    "MeteringOnly" -> DeviceSubCategory.METERINGONLY
                                    "DirectCommunication" -> DeviceSubCategory.DIRECTCOMMUNICATION
                                    "HeatingRod" -> DeviceSubCategory.HEATINGROD
                                    "WashingMachine" -> DeviceSubCategory.WASHINGMACHINE
                                    else -> DeviceSubCategory.UNKNOWN
                                }
                            ),
                            it.serial ?: "",
                            it.type ?: "",
                            it.product ?: "",
                            it.productId ?: "",
                            it.vendor ?: "",
                            it.generatorPower?.toFloat() ?: 0f,
                            it.isActive ?: false,
                            DateTimeParser.parse(it.deactivatedAt) ?: LocalDateTime.MAX,
                        )
                    )
                }
                // The plant name falls back to "No name" while other plant fields fall back to
                // empty strings; the id cannot be empty here because of the check above.
                Success(
                    PlantDevices(
                        data.plant?.plantId ?: "",
                        data.plant?.name ?: "No name",
                        data.plant?.timezone ?: "",
                        devices,
                    )
                )
            }
        }

    /**
     * The Android version code is converted with toInt and becomes 0 when any link in its chain is
     * null.
     */
    override fun getDeviceDetails(deviceId: String): AppResult<DeviceDetails> =
        executeCall({ monitoringApiService.getDeviceDetails(deviceId).execute() }) { response ->
            val data = response.b
            // A null body or a null device also fails this check, because the safe-call chain then
            // yields null, which isNullOrEmpty treats as missing.
            if (data?.device?.deviceId.isNullOrEmpty()) {
                Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("Some required fields of a plants response are null, empty or missed"), -1)
            } else {
                // The device id fills both deviceId and id, while plantName and plantId come from
                // plant.info rather than from the device.
                Success(
                    DeviceDetails(
                        deviceId = data?.device?.deviceId ?: "",
                        productId = data?.device?.productId ?: "",
                        vendor = data?.device?.vendor ?: "",
                        productName = data?.device?.product ?: "",
                        timezone = data?.device?.timezone ?: "",
                        serial = data?.device?.serial ?: "",
                        ipAddress = data?.device?.ipAddress ?: "",
                        macAddress = data?.device?.network?.macAddress ?: "",
                        plantName = data?.plant?.info?.name ?: "",
                        plantId = data?.plant?.info?.id ?: "",
                        android = data?.device?.details?.android?.version?.code?.toInt() ?: 0,
                        generation = data?.device?.type ?: "",
                        hardwareVersion = data?.device?.details?.hardware?.version ?: "",
                        updateChannel = data?.device?.updateChannel ?: "",
                        id = data?.device?.deviceId ?: "",
                    )
                )
            }
        }
}
