/*
 * Answers whether a plant is online. It serves the cached live config when that config belongs to
 * the requested plant, and otherwise fetches and caches a new one through FetchLivePlantConfigCall
 * and LivePlantConfigMapper.
 */
package api.repository

import app.api4.PlantStatusApi
import de.telnevio.apps.android.core.Success
import app.network.live.LiveApiService
import de.telnevio.apps.android.api.data.network.model.ApiLivePlantConfig
import de.telnevio.apps.android.core.ApiResult as AppResult

class PlantLiveDataRepository : ApiResultMapper(), PlantStatusApi {
    lateinit var plant: LiveApiService

    var liveDataAvailable = false

    lateinit var cache: ApiLivePlantConfig


    override fun isPlantOnline(plantId: String): AppResult<Boolean> {
        // A cached config for another plant is not reused
        if (::cache.isInitialized) {
            if (cache.plant?.description != plantId) {
                liveDataAvailable = false
            }
        }

        // Example: once plant "A" is cached, a request for "B" clears the flag and goes to the
        // network, while a repeat request for "A" returns the cached plantWithLiveData.
        if (liveDataAvailable) {
            return Success(cache.plantWithLiveData ?: false)
        } else {
            return toApiResult(FetchLivePlantConfigCall(this, plantId), LivePlantConfigMapper(this))
        }
    }
}
