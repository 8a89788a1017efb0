/*
 * Fetches one detailed error of a product in the given language by delegating directly to
 * ProductsRepository.getDetailedError.
 */
package de.telnevio.domain.service.interactor

import de.telnevio.domain.service.repository.ProductsRepository
import de.telnevio.sdk.entity.DetailedError
import io.reactivex.Single

class GetDetailedErrorUseCase(private val repo: ProductsRepository) {

    fun build(productId: String, errorId: String, lang: String): Single<DetailedError> {
        return repo.getDetailedError(productId, errorId, lang)
    }
}
