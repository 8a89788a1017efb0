/*
 * One product within a bundle; only productId is non-null.
 */
package de.telnevio.domain.products.entities

data class ProductEntity(
    val count: Int?,
    val description: String?,
    val name: String?,
    val susyId: String?,
    val productId: String
)
