/*
 * Maps ApiProduct to Product, using empty strings for missing text and 0 for a missing productId
 * or susyId.
 */
package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.Product

internal fun ApiProduct.map(): Product =
    Product(
        name = this.name ?: "",
        productGroup = this.productGroup ?: "",
        productId = this.productId ?: 0,
        susyId = this.susyId ?: 0
    )
