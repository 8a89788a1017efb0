/*
 * Mutable rooftop record holding an integer entity id and five text fields.
 */
package de.telnevio.data.customer.source.local.entities

data class CustomerRooftop(
    var entityId: Int,
    var userId: String,
    var angle: String,
    var direction: String,
    var space: String,
    var comments: String
)
