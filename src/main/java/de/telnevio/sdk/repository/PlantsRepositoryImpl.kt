/*
 * Loads the plant list from the monitoring API and keeps the last successful result in memory.
 * getAllPlants returns the cached copy while the validity flag is set. Otherwise it checks
 * connectivity, calls the API synchronously and passes a successful reply to
 * parseGetPlantsSuccessfulResponse, which rebuilds the cache and sets the flag. Only refresh =
 * true clears the flag, and failed calls leave the cache contents as they were. The filter is sent
 * to the API but is not stored with the cache, so a cached answer is returned whatever filter is
 * given.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException

import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.Plant
import de.telnevio.sdk.entity.PlantStatus
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiPlantsList

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentLinkedQueue

import retrofit2.Response

internal class PlantsRepositoryImpl(
    private val connectivity: Connectivity,
    private val monitoringApiService: MonitoringApiService
) :
    PlantsRepository {

    /**
     * Set only after a successful parse, and cleared only by a refresh request.
     */
    private var isCashValid: Boolean = false
    /**
     * Both the rebuild and the snapshot in getAllPlants lock this instance.
     */
    private val plantsCache = ConcurrentLinkedQueue<Plant>()

    override fun getAllPlants(refresh: Boolean, filter: String): Result<List<Plant>> {

        if (refresh) {
            isCashValid = false
        }

        if (isCashValid) {
            // The snapshot takes the same lock as the rebuild, so it never sees a half-cleared
            // queue.
            return Success(synchronized(this) { plantsCache.toList() })
        }

        if (!connectivity.isConnectedToInternet()) {
            return Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }

        return try {
            // The filter is sent exactly as given, with a fixed true as the second argument.
            val response = monitoringApiService
                .getPlants(filter, true)
                .execute()

            if (response.isSuccessful) {
                parseGetPlantsSuccessfulResponse(response)
            } else {
                parseApiError(response)
            }
        } catch (e: Exception) {
            when (e) {
                is SocketTimeoutException,
                is UnknownHostException -> Error(Error.Reason.SERVER_CONNECTION, e)

                is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)

                else -> Error(Error.Reason.UNKNOWN, e)
            }
        }
    }

    /**
     * Locks this instance, which is the same monitor the cached read in getAllPlants uses.
     */
    @Synchronized
    private fun parseGetPlantsSuccessfulResponse(response: Response<ApiPlantsList>): Result<List<Plant>> {

        val plants = response.body() ?: return Error(
            Error.Reason.UNEXPECTED_API_RESULT,
            Throwable("ApiPlantsList is null.")
        )

        // The old entries are dropped only after a non-null body has arrived.
        plantsCache.clear()

        plants.plantsList?.forEach {
            // Entries without a plant id are left out of the cache.
            if (it.plantId != null) {
                plantsCache.add(
                    Plant(
                        when (it.status) {
                            "CommunicationMonitoringFault" -> PlantStatus.COMMUNICATION_MONITORING_FAULT
                            "Warning" -> PlantStatus.WARNING
                            "Ok" -> PlantStatus.OK
                            "Off" -> PlantStatus.OFF
                            "Alarm" -> PlantStatus.ALARM
                            "CommunicationFault" -> PlantStatus.COMMUNICATION_FAULT
                            "Unknown" -> PlantStatus.UNKNOWN
                            else -> PlantStatus.UNKNOWN
                        },
                        it.plantId,
                        it.plantName ?: "No name",
                        it.plantDescription ?: ""
                    )
                )
            }
        }

        isCashValid = true

        // Returns a separate list, so callers can't change the cache through the result.
        return Success(plantsCache.toMutableList())
    }

}
