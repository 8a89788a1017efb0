/*
 * Passes a list of customer images to the repository's insert call and returns the repository's
 * Single unchanged.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerImageEntity
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import io.reactivex.Single

class StoreCustomerImageUseCase(
    private val repository: CustomerImagesRepository
) {

    fun build(images: List<CustomerImageEntity>): Single<Boolean> {
        return repository.insertImages(images)
    }
}
