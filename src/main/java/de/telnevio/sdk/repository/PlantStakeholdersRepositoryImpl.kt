/*
 * Fetches the stakeholders of one plant from the monitoring API and turns the reply into a
 * PlantStakeholders result. getPlantStakeholders checks connectivity first and then runs the
 * request synchronously. A successful reply goes to parseSuccessfulResponse, any other reply goes
 * to parseApiError, and thrown exceptions are mapped to Error reasons. Nothing is kept between
 * calls.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException

import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.PlantStakeholder
import de.telnevio.sdk.entity.PlantStakeholders
import de.telnevio.sdk.entity.StakeholderTitle
import de.telnevio.sdk.entity.StakeholderType
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiPlantStakeholders

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Response

internal class PlantStakeholdersRepositoryImpl(
    private val connectivity: Connectivity,
    private val monitoringApiService: MonitoringApiService
) :
    PlantStakeholdersRepository {

    override fun getPlantStakeholders(plantId: String): Result<PlantStakeholders> {
        // When offline, this returns at once without touching the API service.
        if (!connectivity.isConnectedToInternet()) {
            return Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }

        return try {
            // execute() blocks the calling thread until a reply arrives or an exception is thrown.
            val response = monitoringApiService
                .getPlantStakeholders(plantId)
                .execute()

            if (response.isSuccessful) {
                parseSuccessfulResponse(response)
            } else {
                parseApiError(response)
            }
        } catch (e: Exception) {
            // Timeouts and unresolved hosts become SERVER_CONNECTION, and Gson parse failures
            // become API_MODEL_PARSING. Every other exception, including other I/O failures,
            // becomes UNKNOWN.
            when (e) {
                is SocketTimeoutException,
                is UnknownHostException -> Error(Error.Reason.SERVER_CONNECTION, e)

                is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)

                else -> Error(Error.Reason.UNKNOWN, e)
            }
        }
    }

    private fun parseSuccessfulResponse(response: Response<ApiPlantStakeholders>): Result<PlantStakeholders> {

        // A success status with no body is reported as UNEXPECTED_API_RESULT, not as an empty
        // result.
        val stakeholders = response.body() ?: return Error(
            Error.Reason.UNEXPECTED_API_RESULT,
            Throwable("ApiPlantStakeholders is null.")
        )

        // Only the plant id is required here. The plant name and description may be missing and
        // get defaults below.
        if (stakeholders.plant == null || stakeholders.plant?.plantId.isNullOrEmpty()) {
            return Error(
                Error.Reason.UNEXPECTED_API_RESULT,
                Throwable("Some required fields of a stakeholders response are null, empty or missed")
            )
        }

        val list = arrayListOf<PlantStakeholder>()
        // A null stakeholder list yields an empty list, not an error.
        stakeholders.plantStakeholdersList?.forEach {
            // Each StakeholderType name is compared with the raw value ignoring case. A null or
            // unmatched value becomes UNKNOWN.
            val type = StakeholderType.values().find { type ->
                type.name.equals(it.stakeholderType, true)
            } ?: StakeholderType.UNKNOWN
            // Missing text fields become empty strings. The title check is exact and
            // case-sensitive, so only "mr" gives MR, and anything else, such as null or "Mr",
            // gives MRS.
            list.add(
                PlantStakeholder(
                    type,
                    it.stakeholderId ?: "",
                    it.companyName ?: "",
                    if (it.title == "mr") StakeholderTitle.MR else StakeholderTitle.MRS,
                    it.firstName ?: "",
                    it.lastName ?: "",
                    it.country ?: "",
                    it.state ?: "",
                    it.zipCode ?: "",
                    it.city ?: "",
                    it.street ?: "",
                    it.phoneNumber ?: "",
                    it.email ?: "",
                    it.taxId ?: ""
                )
            )
        }

        // The plant id was checked above, so its empty-string fallback does not apply here. A
        // missing name becomes "No name".
        return Success(
            PlantStakeholders(
                stakeholders.plant?.plantId ?: "", stakeholders.plant?.plantName ?: "No name",
                stakeholders.plant?.plantDescription ?: "", list
            )
        )
    }

}
