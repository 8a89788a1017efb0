/*
 * Deletes every plant location through the repository and returns its Single<Int> unchanged, with
 * no error handling added.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import io.reactivex.Single

class DeleteAllPlantLocationUseCase(
    private val repository: CustomerPlantLocationRepository,
) {
    fun build(): Single<Int> = repository.deleteAll()
}
