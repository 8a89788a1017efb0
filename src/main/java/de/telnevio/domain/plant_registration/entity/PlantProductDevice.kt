/*
 * Holds a product device's ids, names, bundle, serial number and confirmation id; every field has
 * a default, so it can be built with no arguments.
 */
package de.telnevio.domain.plant_registration.entity

data class PlantProductDevice(
    var id: Int = 0,
    var productId: String = "",
    var productName: String = "",
    var productDescription: String = "",
    var productFamily: String = "",
    var productBundleId: String = "",
    var productBundleName: String = "",
    var productSerialNumber: String = "",
    var confirmationId: String = "",
    var isNewDevice: Boolean = false
)
