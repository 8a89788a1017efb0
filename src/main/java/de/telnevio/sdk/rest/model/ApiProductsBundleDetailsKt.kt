/*
 * Maps bundle details to ProductsBundle, replacing null strings with empty strings and converting
 * each device entry.
 */
package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.ProductsBundle
import de.telnevio.sdk.entity.ProductsBundleDevice

internal fun ApiProductsBundleDetails.map(): ProductsBundle =
    ProductsBundle(
        description = this.description ?: "",
        name = this.name ?: "",
        productBundleId = this.productBundleId ?: "",
        products = this.products.map {
            // A missing count becomes Int.MIN_VALUE rather than 0, which keeps a device with an
            // absent count apart from one whose count is 0.
            ProductsBundleDevice(
                count = it.count ?: Int.MIN_VALUE,
                description = it.description ?: "",
                name = it.name ?: "",
                susyId = it.susyId ?: "",
                productId = it.productId ?: ""
            )
        }
    )
