/*
 * Fetches one plant installation through the monitoring API, converts it with
 * PlantInstallationConverter and wraps the outcome in an ApiResult as Success or Error. The
 * inherited executeCall receives a lambda that runs the call and a mapper that turns the response
 * into the result. A per-instance map from plant id to installation is written after each
 * successful conversion, but getPlantData removes the requested id before reading it.
 */
package api.repository

import de.telnevio.sdk.rest.MonitoringApiService
import app.api4.PlantDataApi
import de.telnevio.apps.android.core.Success
import app.mapping6.PlantInstallationConverter
import de.telnevio.apps.android.core.entity.PlantInstallation
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error

@Deprecated("")
class CachedPlantInstallationRepository(private val monitoringApiService: MonitoringApiService) :
    ApiResultMapper(), PlantDataApi {

    /**
     * Keyed by the plantId of the converted installation, not by the id passed to getPlantData, so
     * the two keys can differ.
     */
    private val installationCache: MutableMap<String, PlantInstallation> = mutableMapOf()

    override fun getPlantData(plantId: String): AppResult<PlantInstallation> {
        // The cached entry is dropped first, so the installation is always fetched again.
        installationCache.remove(plantId)

        // Because of the removal just above, this lookup yields null and the early return is not
        // reached.
        val cachedPlantInstallation = installationCache[plantId]
        if (cachedPlantInstallation != null) {
            return Success(cachedPlantInstallation)
        }

        return executeCall({ monitoringApiService.getPlantInstallation(plantId).execute() }) { response ->
            val data = response.b
            // A missing body becomes UNEXPECTED_API_RESULT with code -1 instead of an exception.
            if (data == null) {
                Error(
                    Error.Reason.UNEXPECTED_API_RESULT,
                    Throwable("ApiPlantInstallation is null."),
                    -1,
                )
            } else {
                val plantInstallation = PlantInstallationConverter.toPlantInstallation(data)
                // A null conversion result is reported as UNEXPECTED_API_RESULT with code -1, the
                // same shape as a missing body.
                if (plantInstallation == null) {
                    Error(
                        Error.Reason.UNEXPECTED_API_RESULT,
                        Throwable("Plant id in a plant installation response is null or empty"),
                        -1,
                    )
                } else {
                    // The cache is written only on this success path; error results leave it
                    // unchanged.
                    installationCache[plantInstallation.plantId] = plantInstallation
                    Success(plantInstallation)
                }
            }
        }
    }
}
