package commissioningapi

import api.preregistration.ApiPreRegistrationCheckRequest
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST
import talvatra.TalvaTraRequest
import talvatra.TalvaTraResponse

/**
 * The backend's commissioning service (Retrofit over SMABackend.buildUrl("commissioning")), written
 * from its callers with the one call they make: the portal's pre-registration check of the devices
 * the request names (PelriDorApiDataSourceImpl, the registration's preparation).
 */
interface CommissioningApi {
    @POST("v1/pre-registrations/check")
    suspend fun checkPreRegistration(@Body request: ApiPreRegistrationCheckRequest): ApiPreRegistrationCheckResponse

    /** The owner step's check of an e-mail: the portal user it names (404: the portal knows none). */
    @POST("v1/users/check")
    suspend fun checkUser(@Body request: ApiUserCheckRequest): ApiUserCheckResponse

    /** The registration's plant creation (PelriDorApiDataSourceImpl.createPlant): the new plant's id. */
    @POST("v1/plants")
    suspend fun createPlant(@Body request: TalvaTraRequest): TalvaTraResponse
}

/** The e-mail to check (PelriDorApiDataSourceImpl's UserCheckRequest; wire name as u7.ApiCheckUserRequest's). */
data class ApiUserCheckRequest(@SerializedName("eMail") val email: String)

/** The portal user an e-mail names (wire names as u7.ApiCheckUserResponse's). */
data class ApiUserCheckResponse(
    @SerializedName("identifier") val email: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("cultureName") val cultureName: String,
)

/**
 * The check's answer: the pre-registered plant the devices belong to lets their firmware update itself or not,
 * and it is trusted or not (untrusted: the plant password is needed, or the one sent is not the plant's).
 */
data class ApiPreRegistrationCheckResponse(
    @SerializedName("automaticUpdateAvailable") val automaticUpdateAvailable: Boolean,
    @SerializedName("trusted") val trusted: Boolean,
)
