/*
 * Holds one additional consumer as an immutable identifier-and-type pair of strings.
 */
package de.telnevio.sdk.entity

data class ProjectConsumer(
    val consumerId: String,
    val consumerType: String
)
