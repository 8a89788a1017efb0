/*
 * Loads the settings needed before profitability calculations: the identifier of one consumption
 * profile and a self-consumption tariff. The flow matches the other repositories. It checks
 * connectivity, calls the settings endpoint synchronously with the fixed argument "de", then
 * routes a successful status to parseSuccessfulResponse and any other status to parseApiError.
 * Exceptions are mapped to Error reasons by type.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.ProfitabilitySettings
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ProfitabilityApiService
import de.telnevio.sdk.rest.model.ApiSettings
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Compared case-insensitively against each consumption profile's nameKey to choose the profile
 * whose id is returned.
 */
private const val EXPECTED_CONSUMPTION_PROFILE_NAME = "berufstätig"

internal class ProfitabilitySettingsRepositoryImpl(
    private val connectivity: Connectivity,
    private val profitabilityApiService: ProfitabilityApiService,
) : ProfitabilitySettingsRepository {

    override fun getProfitabilitySettings(): Result<ProfitabilitySettings> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                val response = profitabilityApiService
                    .getSettings("de")
                    .execute()
                if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(Error.Reason.SERVER_CONNECTION, e)
                    is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)
                    else -> Error(Error.Reason.UNKNOWN, e)
                }
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    /**
     * Picks the first profile whose nameKey matches, ignoring case, so with duplicate matches the
     * earliest wins. Several cases leave guid null and yield UNEXPECTED_API_RESULT: a null profile
     * list, null entries that never match, no match at all, or a match without profileId. A null
     * body gets its own message through the outer elvis.
     */
    private fun parseSuccessfulResponse(response: Response<ApiSettings>): Result<ProfitabilitySettings> =
        response.body()?.let { settings ->
            val guid = settings
                .consumptionProfiles
                ?.firstOrNull { it?.nameKey.equals(EXPECTED_CONSUMPTION_PROFILE_NAME, true) }
                ?.profileId
            if (guid != null) {
                // A missing tariff is not treated as an error here; it defaults to 0.0.
                val tariff = settings.selfConsumptionTariff
                Success(
                    ProfitabilitySettings(
                        employedProfileId = guid,
                        selfConsumptionTariff = tariff?.toDouble() ?: 0.00
                    )
                )
            } else Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("There is no suitable consumption profile"))
        } ?: Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiSettings is null."))
}
