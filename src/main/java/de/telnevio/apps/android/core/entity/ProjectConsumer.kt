/*
 * Immutable pair of two required strings, an identifier and a type.
 */
package de.telnevio.apps.android.core.entity

data class ProjectConsumer(
    val consumerId: String,
    val consumerType: String,
)
