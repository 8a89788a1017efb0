/*
 * Checks a live plant config response and, if it is valid, stores it in PlantLiveDataRepository so
 * that later isPlantOnline calls can answer from the cache.
 */
package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.model.ApiLivePlantConfig
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import network.ApiResponse
import network.body

class LivePlantConfigMapper (val repository: PlantLiveDataRepository) : Function1<ApiResponse<ApiLivePlantConfig>, AppResult<Boolean>> {
    override fun invoke(response: ApiResponse<ApiLivePlantConfig>): AppResult<Boolean> {
        val apiResponse = response.body

        if (apiResponse == null) {
            val message = "ApiLive is null."
            return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable(message), -1)
        } else {
            val spare = apiResponse

            // The description is required because PlantLiveDataRepository compares it with the
            // requested plantId before reusing the cache.
            if (spare.plantWithLiveData == null || spare.plant?.description == null) {
                val message = "Some required fields of a live data response are null, empty or missed"
                return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable(message), -1)
            }

            // The flag and cache are set only after the checks pass, so a rejected response leaves
            // the cached config unchanged.
            repository.liveDataAvailable = true
            repository.cache = apiResponse
            val it = apiResponse.plantWithLiveData ?: false

            return Success<Boolean>(it)
        }
    }
}
