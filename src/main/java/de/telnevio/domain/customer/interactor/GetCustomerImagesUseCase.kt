/*
 * Loads the customer's images from the repository as a Single list.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerImageEntity
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import io.reactivex.Single

class GetCustomerImagesUseCase(
    private val repository: CustomerImagesRepository,
) {
    fun build(): Single<List<CustomerImageEntity>> {
        // Any error is replaced with an empty list, so subscribers cannot tell a failed load from
        // a customer with no images.
        return repository.getImages()
            .onErrorReturn { listOf() }
    }
}
