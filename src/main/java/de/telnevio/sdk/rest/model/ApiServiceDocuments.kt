/*
 * Pairs a product with its service documents as read from JSON.
 */
package de.telnevio.sdk.rest.model

internal data class ApiServiceDocuments(
    val product: ApiProduct? = null,
    val documents: List<ApiServiceDocument>? = null
)
