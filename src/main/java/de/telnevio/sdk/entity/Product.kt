package de.telnevio.sdk.entity

/**
 * Device container (information about a device).
 * @param name name of the device (e.g. Sunny Boy 12).
 * @param productGroup product group of the device.
 * @param productId product ID.
 * @param susyId SUSy ID of the product.
 * */
class Product(val name: String, val productGroup: String, val productId: Int, val susyId: Int) {
    /**
     * Only the device name is returned, so lists or adapters that render items by toString show
     * just the name.
     */
    override fun toString(): String = name
}
