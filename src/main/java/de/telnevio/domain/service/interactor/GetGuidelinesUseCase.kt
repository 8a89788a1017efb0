/*
 * Fetches a product's guidelines in a language from ProductsRepository; refresh defaults to true,
 * and callers that omit it must pass lang by name.
 */
package de.telnevio.domain.service.interactor

import de.telnevio.domain.service.repository.ProductsRepository
import de.telnevio.sdk.entity.Guidelines
import io.reactivex.Single

class GetGuidelinesUseCase(private val repo: ProductsRepository) {

    fun build(productId: String, refresh: Boolean = true, lang: String): Single<Guidelines> {
        return repo.getGuidelines(productId, refresh, lang)
    }
}
