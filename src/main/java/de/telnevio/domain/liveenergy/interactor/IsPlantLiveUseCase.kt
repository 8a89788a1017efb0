/*
 * Asks the live plant config repository whether a plant is live and returns the Boolean in a
 * Single, converting an Error result with toIAE into onError.
 */
package de.telnevio.domain.liveenergy.interactor

import de.telnevio.domain.base.exception.toIAE
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.LivePlantConfigRepository

import io.reactivex.Single

class IsPlantLiveUseCase(
        private val livePlantConfigRepository: LivePlantConfigRepository
) {
    fun isPlantLive(plantId: String): Single<Boolean> =
            Single.create { emitter ->
                val plantLiveResult = livePlantConfigRepository.getLivePlantConfig(plantId)
                // The lookup runs on subscription, once per subscriber.
                when (plantLiveResult) {
                    is Success -> emitter.onSuccess(plantLiveResult.value)
                    is Error -> emitter.onError(plantLiveResult.toIAE())
                }
            }
}
