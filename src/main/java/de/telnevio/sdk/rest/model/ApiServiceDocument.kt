/*
 * Names one service document by url and version; its JSON keys match the property names.
 */
package de.telnevio.sdk.rest.model

data class ApiServiceDocument(
    val name: String? = null,
    val url: String? = null,
    val version: String? = null
)
