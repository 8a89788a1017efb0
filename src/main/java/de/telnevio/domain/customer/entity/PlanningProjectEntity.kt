/*
 * Converts a planning project into the SDK Project by converting its address, consumption,
 * customer and each subproject, in list order; a null description passes through.
 */
package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.Project

data class PlanningProjectEntity(
        val name: String,
        val description: String?,
        val address: PlanningProjectAddress,
        val subprojects: List<PlanningSubProject>,
        val consumption: PlanningProjectConsumption,
        val customer: PlanningProjectCustomer) {
    fun toSdk() = Project(name, description, address.toSdk(), subprojects.map(PlanningSubProject::toSdk), consumption.toSdk(), customer.toSdk())
}
