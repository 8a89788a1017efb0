/*
 * Turns the domain's live-plant check into a PlantStatusApi answer, blocking the calling thread
 * until the check delivers its result.
 */
package app.pair

import app.api4.PlantStatusApi
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Success
import de.telnevio.domain.liveenergy.interactor.IsPlantLiveUseCase

/** [PlantStatusApi] over the domain's live plant check (SingleHolder, SharedViewModel.startLiveUpdates). */
class LivePlantStatus(private val isPlantLive: IsPlantLiveUseCase) : PlantStatusApi {
    /**
     * A RuntimeException becomes Error(UNKNOWN) carrying its cause when present, else the
     * exception itself.
     */
    override fun isPlantOnline(plantId: String): ApiResult<Boolean> =
        try { Success(isPlantLive.isPlantLive(plantId).blockingGet()) } catch (e: RuntimeException) { Error(Error.Reason.UNKNOWN, e.cause ?: e) }
}
