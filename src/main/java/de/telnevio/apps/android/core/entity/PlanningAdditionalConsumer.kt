/*
 * Describes one extra consumer by id, name, type and integer consumption.
 */
package de.telnevio.apps.android.core.entity

class PlanningAdditionalConsumer(
    val consumerId: String,
    val consumption: Int,
    val name: String,
    val type: String,
)
