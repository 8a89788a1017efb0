/*
 * Converts a domain bundle into its display model, replacing null text and ids with empty strings,
 * a null count with 0, and a missing product list with an empty one.
 */
package de.telnevio.installer.features.plant_registration.select_business_package.uimodel

import de.telnevio.domain.products.entities.ProductBundleEntity

fun ProductBundleEntity.map(isSelected: Boolean): ProductBundleUI {
    val products = this.products?.map {
        ProductUI(it.count ?: 0, it.description ?: "", it.name ?: "", it.productId)
    }

    return ProductBundleUI(
        description = this.description ?: "",
        name = this.name ?: "",
        productBundleId = this.productBundleId ?: "",
        isSelected = isSelected,
        products = products ?: emptyList()
    )
}
