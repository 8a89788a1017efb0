/*
 * Wraps the repository's synchronous registerNewPlant call in an RxJava Single. A Success result
 * emits its Commissioning value, and an Error result becomes an exception through toIAE. Because
 * Single.create defers its body, the repository call runs only on subscription, on the subscribing
 * scheduler.
 */
package de.telnevio.domain.plant_registration.interactor

import de.telnevio.domain.base.exception.toIAE
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.entity.Commissioning
import de.telnevio.sdk.entity.CommissioningParams
import de.telnevio.sdk.repository.CommissioningRepository

import io.reactivex.Single

class RegisterCommissioningDataUseCase(private val repository: CommissioningRepository) {

    fun register(params: CommissioningParams): Single<Commissioning> =
            Single.create { emitter ->
                val result = repository.registerNewPlant(params)
                if (result is Success) {
                    emitter.onSuccess(result.value)
                } else if (result is Error) {
                    emitter.onError(result.toIAE())
                }
            }
}
