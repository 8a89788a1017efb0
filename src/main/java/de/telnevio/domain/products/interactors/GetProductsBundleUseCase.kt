/*
 * Turns the SDK's product bundle response into domain bundle entities wrapped in a Single. The
 * repository call runs when the Single is subscribed, not when build is called. A Success is
 * copied field by field into ProductBundleEntity and ProductEntity, and an Error becomes an
 * exception through toIAE.
 */
package de.telnevio.domain.products.interactors

import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.products.entities.ProductBundleEntity
import de.telnevio.domain.products.entities.ProductEntity
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.ProductBundlesRepository
import io.reactivex.Single

class GetProductsBundleUseCase(
    private val bundlesRepository: ProductBundlesRepository
) {
    fun build(): Single<List<ProductBundleEntity>> {
        // The repository call runs synchronously on whichever thread subscribes.
        return Single.create<List<ProductBundleEntity>> { emitter ->
            val productBundleResponse = bundlesRepository.getProductsBundle()
            if (productBundleResponse is Success) {
                val result = productBundleResponse.value.map { productsBundle ->
                    ProductBundleEntity(
                        productsBundle.description,
                        productsBundle.name,
                        productsBundle.productBundleId,
                        productsBundle.products.map { product ->
                            ProductEntity(
                                product.count,
                                product.description,
                                product.name,
                                product.susyId,
                                product.productId
                            )
                        }
                    )
                }

                emitter.onSuccess(result)
            } else if (productBundleResponse is Error) {
                emitter.onError(productBundleResponse.toIAE())
            }
        }
    }

}
