package de.telnevio.sdk.entity

/**
 * Product bundle model.
 */
data class ProductBundle(
    val confirmationId: String?,
    val isAccepted: Boolean?,
    val productBundleId: String?
)
