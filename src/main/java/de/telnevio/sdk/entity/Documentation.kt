/*
 * Groups a product's ID and name with its list of service documents.
 */
package de.telnevio.sdk.entity

class Documentation (
        val productId: Int,
        val productName: String,
        val documents: List<ServiceDocument>
)
