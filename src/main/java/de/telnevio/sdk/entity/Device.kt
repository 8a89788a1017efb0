/*
 * Identifies a device by product bundle, product ID and serial; any may be null.
 */
package de.telnevio.sdk.entity

data class Device (
        val productBundle: ProductBundle?,
        val productId: String?,
        val serial:String?
)
