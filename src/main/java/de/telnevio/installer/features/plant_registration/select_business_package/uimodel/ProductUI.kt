/*
 * Holds one product's display fields, with its count inside a bundle.
 */
package de.telnevio.installer.features.plant_registration.select_business_package.uimodel

data class ProductUI (
    val count: Int,
    val description: String,
    val name: String,
    val productId: String
)
