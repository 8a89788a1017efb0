/*
 * Pairs an image id with its URI; both default to empty.
 */
package de.telnevio.domain.customer.entity

data class CustomerImageEntity(
    var id: String = "",
    var uri: String = ""
)
