package de.telnevio.sdk.rest.model

/**
 * Represents the guidelines for a device.
 */
internal class ApiGuidelines(
    /** The product these guidelines belong to. */
    val product: ApiProduct? = null,
    /** The actions, each mapped to a repair case. */
    val actions: List<ApiAction>? = null
)
