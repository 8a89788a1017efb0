/*
 * Wraps two blocking monitoring requests, a plant's device list and one device's details, and
 * converts their API models into entities. Each public method checks connectivity first, then runs
 * its Call through a matching extension. That extension turns timeouts and unknown hosts into
 * SERVER_CONNECTION, Gson parse failures into API_MODEL_PARSING and other exceptions into UNKNOWN.
 * Non-2xx responses get parseApiError's result. Successful bodies go to a parser that rejects
 * missing identifiers and fills every other missing field with a default. No state is kept between
 * calls, so each connected call reaches the network.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason.API_MODEL_PARSING
import de.telnevio.sdk.Error.Reason.NO_INTERNET
import de.telnevio.sdk.Error.Reason.SERVER_CONNECTION
import de.telnevio.sdk.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.sdk.Error.Reason.UNKNOWN
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.DeviceDetails
import de.telnevio.sdk.entity.PlantDevice
import de.telnevio.sdk.entity.PlantDevices
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiDeviceData
import de.telnevio.sdk.rest.model.ApiPlantDevices
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

internal class PlantDevicesRepositoryImpl(
    private val connectivity: Connectivity,
    private val monitoringApiService: MonitoringApiService
) : PlantDevicesRepository {

    /**
     * When offline, returns NO_INTERNET without creating or executing any call.
     */
    override fun getPlantDevices(plantId: String): Result<PlantDevices> {
        return when {
            connectivity.isConnectedToInternet() -> {
                monitoringApiService.getPlantDevices(plantId).getPlantDevices(plantId)
            }
            else -> {
                Error(NO_INTERNET, Throwable("No internet connection"))
            }
        }
    }

    override fun getDevice(deviceId: String): Result<DeviceDetails> {
        return when {
            connectivity.isConnectedToInternet() -> {
                monitoringApiService.getDeviceData(deviceId).getDeviceData(deviceId)
            }
            else -> {
                Error(NO_INTERNET, Throwable("No internet connection"))
            }
        }
    }

    /**
     * execute() blocks the caller. The when checks SocketTimeoutException and UnknownHostException
     * before the JsonParseException case, and anything else falls through to UNKNOWN.
     */
    private fun Call<ApiPlantDevices>.getPlantDevices(plantId: String): Result<PlantDevices> {
        return try {
            val response = execute()
            when (response.isSuccessful) {
                true -> parseSuccessfulPlantDevicesResponse(response)
                false -> response.parseApiError()
            }
        } catch (e: Exception) {
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Error(SERVER_CONNECTION, e)
                is JsonParseException -> Error(API_MODEL_PARSING, e)
                else -> Error(reason = UNKNOWN, throwable = e)
            }
        }
    }

    /**
     * Same mapping as the device-list extension, applied to the device-details call.
     */
    private fun Call<ApiDeviceData>.getDeviceData(deviceId: String): Result<DeviceDetails> {
        return try {
            val response = execute()
            when (response.isSuccessful) {
                true -> parseSuccessfulDeviceDetailsResponse(response)
                false -> response.parseApiError()
            }
        } catch (e: Exception) {
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Error(SERVER_CONNECTION, e)
                is JsonParseException -> Error(API_MODEL_PARSING, e)
                else -> Error(reason = UNKNOWN, throwable = e)
            }
        }
    }

    /**
     * Checks in order: the body must exist, then its plant block, then a non-empty plantId. The
     * first failure returns UNEXPECTED_API_RESULT.
     */
    private fun parseSuccessfulPlantDevicesResponse(response: Response<ApiPlantDevices?>): Result<PlantDevices> {
        val deviceList = response.body() ?: return Error(
            reason = UNEXPECTED_API_RESULT, throwable = Throwable("ApiPlantsList is null.")
        )

        val plant = deviceList.plant ?: return Error(
            reason = UNEXPECTED_API_RESULT,
            throwable = Throwable("Some required fields of a plants response are null, empty or missed")
        )

        if (plant.plantId.isNullOrEmpty()) return Error(
            reason = UNEXPECTED_API_RESULT,
            throwable = Throwable("Some required fields of a plants response are null, empty or missed")
        )

        // A null devices list yields an empty list. Missing device fields become "" or 0.0f, so an
        // entry without deviceId still appears, with deviceId "".
        val deviceListProper = mutableListOf<PlantDevice>()
        deviceList.devices?.forEach {
            deviceListProper.add(PlantDevice(
                type = it.type ?: "",
                product = it.product ?: "",
                productId = it.productId ?: "",
                vendor = it.vendor ?: "",
                generatorPower = it.generatorPower ?: 0.0f,
                deviceId = it.deviceId ?: "",
                name = it.name ?: ""
            ))
        }
        // plantName falls back to "No name" and the description to an empty string; plantId is
        // known to be non-empty here.
        return Success(
            PlantDevices(
                plantName = plant.plantName ?: "No name",
                plantId = plant.plantId,
                plantDescription = plant.plantDescription ?: "",
                devices = deviceListProper
            )
        )
    }

    /**
     * Both the plant id and the device id must be non-empty. The checks run in that order, and
     * either failure returns the same UNEXPECTED_API_RESULT message.
     */
    private fun parseSuccessfulDeviceDetailsResponse(response: Response<ApiDeviceData?>): Result<DeviceDetails> {
        val deviceData = response.body() ?: return Error(
            reason = UNEXPECTED_API_RESULT, throwable = Throwable("ApiPlantsList is null.")
        )

        if (deviceData.plant.plantId.isNullOrEmpty()) return Error(
            reason = UNEXPECTED_API_RESULT,
            throwable = Throwable("Some required fields of a plants response are null, empty or missed")
        )

        if (deviceData.details.deviceId.isNullOrEmpty()) return Error(
            reason = UNEXPECTED_API_RESULT,
            throwable = Throwable("Some required fields of a plants response are null, empty or missed")
        )

        // The deviceId fallback never applies after the check above. productId is numeric, and a
        // missing one becomes Integer.MIN_VALUE instead of an empty string.
        val deviceDetails = DeviceDetails(
            deviceId = deviceData.details.deviceId ?: "",
            isResetted = deviceData.details.isResetted ?: false,
            name = deviceData.details.name ?: "",
            product = deviceData.details.product ?: "",
            serial = deviceData.details.serial ?: "",
            startUpUtc = deviceData.details.startUpUtc ?: "",
            termsOfGuarantee = deviceData.details.termsOfGuarantee ?: "",
            type = deviceData.details.type ?: "",
            vendor = deviceData.details.vendor ?: "",
            productId = deviceData.details.productId ?: Integer.MIN_VALUE
        )
        return Success(deviceDetails)
    }
}
