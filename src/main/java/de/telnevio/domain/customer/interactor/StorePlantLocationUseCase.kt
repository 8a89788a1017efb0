/*
 * Forwards one plant location to the repository's insert call, so the result and any error are
 * those of the repository's Single.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import io.reactivex.Single

class StorePlantLocationUseCase(
    private val repository: CustomerPlantLocationRepository
) {

    fun build(location: CustomerPlantLocationEntity): Single<Boolean> {
        return repository.insertPlantLocation(location)
    }
}
