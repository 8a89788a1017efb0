/*
 * Mutable template record of id, name and type, each defaulting to an empty string.
 */
package de.telnevio.domain.customer.entity

data class CustomerTemplateEntity(
    var id: String = "",
    var name: String = "",

    var type: String = ""
)
