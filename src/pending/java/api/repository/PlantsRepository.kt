/*
 * Answers plant list requests from a cached set once a load has succeeded. Otherwise it runs
 * PlantsCall through toApiResult with PlantsMapper, which refills the set and sets loaded.
 */
package api.repository

import app.api4.PlantFlagApi
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.Plant
import monitoring.MonitoringApiService
import java.util.concurrent.Semaphore

@Deprecated("Unused")
class PlantsRepository(
    val monitoringApiService: MonitoringApiService,
) : PlantFlagApi, ApiResultMapper() {

    /**
     * The single permit keeps this read from overlapping with PlantsMapper's rewrite of plants.
     */
    val semaphore = Semaphore(1)
    val plants = linkedSetOf<Plant>()
    var loaded = false

    override fun setPlantFlag(plantId: String?, refresh: Boolean): AppResult<List<Plant>> {
        // A refresh bypasses the cached plants
        if (refresh) {
            loaded = false
        }
        return if (loaded) {
            semaphore.acquire()
            // Copied under the permit, so the caller gets a snapshot that a later reload does not
            // change.
            val list = plants.toList()
            semaphore.release()
            Success(list)
        } else {
            toApiResult(
                call = PlantsCall(
                    plantId = plantId,
                    repository = this,
                ),
                errorMapper = PlantsMapper(this),
            )
        }
    }
}
