package de.telnevio.sdk.entity

/**
 * Container with list of devices.
 * @param description the description of a bundle.
 * @param name the name of a bundle.
 * @param productBundleId bundle ID.
 * @param products list of the bundle devices.
 * */
class ProductsBundle(
    val description: String,
    val name: String,
    val productBundleId: String,
    val products: List<ProductsBundleDevice>
)
