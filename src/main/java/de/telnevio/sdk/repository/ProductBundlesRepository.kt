/*
 * Declares loading all product bundles; an IOException may reach the caller.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.ProductsBundle

import java.io.IOException

interface ProductBundlesRepository {

    @Throws(IOException::class)
    fun getProductsBundle(): Result<List<ProductsBundle>>
}
