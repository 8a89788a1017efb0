/*
 * Asks the verification repository whether the current user is valid and passes on the Boolean, or
 * the error converted with toIAE, through a Single.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.base.exception.toIAE
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.VerificationRepository
import io.reactivex.Single

class GetVerificationUseCase(private val repository: VerificationRepository) {

    fun build(): Single<Boolean> {
        return Single.create {
            // Runs on each subscription, not when build is called.
            val value = repository.isUserValid()

            if (value is Success) {
                it.onSuccess(value.value)
            } else if (value is Error) {
                it.onError(value.toIAE())
            }
        }
    }
}
