/*
 * Describes a template by id, name and type, each an empty string by default.
 */
package app.model

data class CustomerTemplateEntity(
    val id: String = "",
    val name: String = "",
    val type: String = ""
)
