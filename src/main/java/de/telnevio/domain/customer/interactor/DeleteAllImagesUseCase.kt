/*
 * Deletes every customer image through the image repository and returns its Single<Int> as is,
 * with no error handling added.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.repository.CustomerImagesRepository
import io.reactivex.Single

class DeleteAllImagesUseCase(
    private val repository: CustomerImagesRepository,
) {
    fun build(): Single<Int> {
        return repository.deleteAll()
    }
}
