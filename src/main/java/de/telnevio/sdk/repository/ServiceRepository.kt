/*
 * Contract for fetching product data by language: products for a region, a product's error list,
 * one error's details, guidelines and documentation. Every method returns a Result and declares
 * @Throws(IOException::class), so Java callers must catch or declare that checked exception.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.DetailedError
import de.telnevio.sdk.entity.Documentation
import de.telnevio.sdk.entity.Guidelines
import de.telnevio.sdk.entity.Product
import de.telnevio.data.service.source.entities.ProductError
import java.io.IOException

interface ServiceRepository {
    @Throws(IOException::class)
    fun getProductsWithValue(region: String, with: String, lang: String): Result<List<Product>>
    @Throws(IOException::class)
    fun getProductErrors(productId: String, lang: String): Result<List<ProductError>>
    @Throws(IOException::class)
    fun getDetailedError(
        productId: String,
        errorId: String,
        lang: String
    ): Result<DetailedError>

    @Throws(IOException::class)
    fun getGuidelines(productId: String, lang: String): Result<Guidelines>
    @Throws(IOException::class)
    fun getDocumentation(productId: String, lang: String): Result<Documentation>
}
