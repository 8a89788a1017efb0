/*
 * A bundle of products as a domain entity; every field may be null.
 */
package de.telnevio.domain.products.entities

data class ProductBundleEntity(
    val description: String?,
    val name: String?,
    val productBundleId: String?,
    val products: List<ProductEntity>?
)
