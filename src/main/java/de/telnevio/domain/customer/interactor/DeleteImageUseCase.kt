/*
 * Deletes one image by id through the image repository and returns the repository's Single<Int>
 * unchanged.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.repository.CustomerImagesRepository
import io.reactivex.Single

class DeleteImageUseCase(
    private val repository: CustomerImagesRepository,
) {
    fun build(id: String): Single<Int> {
        return repository.deleteImage(id)
    }
}
