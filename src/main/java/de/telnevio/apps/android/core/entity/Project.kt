/*
 * Immutable record grouping address, consumption, customer and subprojects; only the description
 * may be null.
 */
package de.telnevio.apps.android.core.entity

data class Project(
    val name: String,
    val description: String?,
    val address: ProjectAddress,

    val subprojects: List<SubProject>,

    val consumption: ProjectConsumption,

    val customer: ProjectCustomer,
)
