/*
 * Fetches products for a region in a language, passing filterType on as the repository's with
 * filter value.
 */
package de.telnevio.domain.service.interactor

import de.telnevio.domain.service.repository.ProductsRepository
import de.telnevio.sdk.entity.Product
import io.reactivex.Single

class GetProductsUseCase(private val repo: ProductsRepository) {

    fun build(region: String, filterType: String, lang: String): Single<List<Product>> {
        return repo.getProductsWithValue(region, filterType, lang)
    }
}
