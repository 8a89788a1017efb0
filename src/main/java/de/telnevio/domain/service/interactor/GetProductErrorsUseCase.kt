/*
 * Fetches all errors of one product in a language, returning ProductsRepository's Single of
 * ProductError list unchanged.
 */
package de.telnevio.domain.service.interactor

import de.telnevio.domain.service.repository.ProductsRepository
import de.telnevio.data.service.source.entities.ProductError
import io.reactivex.Single

class GetProductErrorsUseCase(private val repo: ProductsRepository) {

    fun build(productId: String, lang: String): Single<List<ProductError>> {
        return repo.getProductErrors(productId, lang)
    }
}
