/*
 * Holds one bundle's display fields, whether it is ticked, and its products.
 */
package de.telnevio.installer.features.plant_registration.select_business_package.uimodel

data class ProductBundleUI(
    val description: String,
    val name: String,
    val productBundleId: String,
    var isSelected: Boolean,
    val products: List<ProductUI>
)
