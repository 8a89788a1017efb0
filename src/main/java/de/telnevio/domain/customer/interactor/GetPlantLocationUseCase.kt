/*
 * Wraps the repository's plant-location lookup for one user so that a failed load still completes
 * the Single successfully, with a default-constructed entity.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import io.reactivex.Single

class GetPlantLocationUseCase(
    private val repository: CustomerPlantLocationRepository
) {

    fun build(userId: String): Single<CustomerPlantLocationEntity?> {
        // Falls back to an empty location when loading fails
        return repository.getPlantLocation(userId)
            .onErrorReturn { CustomerPlantLocationEntity() }
    }
}
