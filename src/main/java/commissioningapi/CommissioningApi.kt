package commissioningapi

import api.preregistration.ApiPreRegistrationCheckRequest
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's commissioning service (Retrofit over SMABackend.buildUrl("commissioning")), written
 * from its callers with the one call they make: the portal's pre-registration check of the devices
 * the request names (PelriDorApiDataSourceImpl, the registration's preparation).
 */
interface CommissioningApi {
    @POST("v1/pre-registrations/check")
    suspend fun checkPreRegistration(@Body request: ApiPreRegistrationCheckRequest): ApiPreRegistrationCheckResponse
}

/** The check's answer: the pre-registered plant the devices belong to lets their firmware update itself or not. */
data class ApiPreRegistrationCheckResponse(
    @SerializedName("automaticUpdateAvailable") val automaticUpdateAvailable: Boolean,
)
