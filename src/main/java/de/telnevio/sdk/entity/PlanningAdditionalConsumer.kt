/*
 * An additional planning consumer: id, integer consumption, name and type.
 */
package de.telnevio.sdk.entity

class PlanningAdditionalConsumer(
    val consumerId: String,
    val consumption: Int,
    val name: String,
    val type: String
)
