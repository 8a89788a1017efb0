/*
 * Pairs a resource document's type string with its content string.
 */
package de.telnevio.domain.resources.entity

data class ResourcesDocumentsEntity(
    val type: String,
    val content: String
)
