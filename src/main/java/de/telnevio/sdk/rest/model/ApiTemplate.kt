/*
 * Template record whose fields, dates included, are all nullable strings.
 */
package de.telnevio.sdk.rest.model

data class ApiTemplate(
    val templateId: String?,
    val name: String?,
    val type: String?,
    val url: String?,
    val creationDate: String?,
    val modificationDate: String?
)
