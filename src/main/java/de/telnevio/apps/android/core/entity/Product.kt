/*
 * Describes a product by name, group and two numeric IDs.
 */
package de.telnevio.apps.android.core.entity

class Product(
    val name: String,
    val productGroup: String,
    val productId: Int,
    val susyId: Int
) {
    /**
     * Renders the product as its name alone.
     */
    override fun toString(): String = name
}
