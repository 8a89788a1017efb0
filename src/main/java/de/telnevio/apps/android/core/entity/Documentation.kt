/*
 * Groups the service documents for one product, tagged with its id and name.
 */
package de.telnevio.apps.android.core.entity

class Documentation(
    val productId: Int,
    val productName: String,
    val documents: List<ServiceDocument>
)
