/*
 * Fetches the documentation for a product, identified by numeric id and by name, in a language,
 * straight from ProductsRepository.
 */
package de.telnevio.domain.service.interactor

import de.telnevio.domain.service.repository.ProductsRepository
import de.telnevio.sdk.entity.Documentation
import io.reactivex.Single

class GetDocumentationUseCase(private val repo: ProductsRepository) {

    fun build(productId: Int, productName: String, lang: String): Single<Documentation> {
        return repo.getDocumentation(productId, productName, lang)
    }
}
