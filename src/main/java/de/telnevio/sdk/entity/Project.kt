package de.telnevio.sdk.entity

/**
 * Immutable project record. As a data class, equality and copy() cover every field, including the
 * subprojects list, so two projects with equal contents compare equal.
 */
data class Project(
    /**
     * Name of the project
     */
    val name: String,

    /**
     * Project description.
     */
    val description: String?,

    /**
     * Main address of the project.
     */
    val address: ProjectAddress,

    /**
     * List of associated subprojects.
     */
    val subprojects: List<SubProject>,

    /**
     * Data about consumption, residents count and additional consumers.
     */
    val consumption: ProjectConsumption,

    /**
     * Customer information of this project.
     */
    val customer: ProjectCustomer,
)
