/*
 * Immutable value for one additional consumer, keyed by consumerId, with its consumption.
 */
package de.telnevio.domain.customer.entity

data class AdditionalConsumerEntity(
    val consumerId: String,
    val consumption: Int,
    val name: String,
    val type: String
) {

}
