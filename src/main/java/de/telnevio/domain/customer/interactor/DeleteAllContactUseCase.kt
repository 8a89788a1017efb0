/*
 * Deletes every customer contact by calling the repository's deleteAll and passing back its
 * Single<Boolean> unchanged, with no error handling added.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.repository.CustomerContactRepository
import io.reactivex.Single

class DeleteAllContactUseCase(
    private val repository: CustomerContactRepository,
) {
    fun build(): Single<Boolean> {
       return repository.deleteAll()
    }
}
