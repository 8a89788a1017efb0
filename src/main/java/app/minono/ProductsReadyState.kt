/*
 * Successful result of loading products, carrying the loaded list.
 */
package app.minono

import de.telnevio.apps.android.core.entity.Product

data class ProductsReadyState(val products: List<Product>) : ProductsState()
