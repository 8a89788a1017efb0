package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.Product

/**
 * Null ids map to 0 and null texts to empty strings, so the entity never holds nulls.
 */
fun ApiProduct.map() = Product(
    name = this.name.orEmpty(),
    productGroup = this.productGroup.orEmpty(),
    productId = this.productId ?: 0,
    susyId = this.susyId ?: 0
)
