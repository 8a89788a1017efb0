/*
 * Groups a project's name, optional description, address, subprojects, consumption and customer
 * into one value.
 */
package app.model

data class PlanningProjectEntity(
    val name: String,
    val description: String?,
    val address: PlanningProjectAddress,
    val subprojects: List<PlanningSubProject>,
    val consumption: PlanningProjectConsumption,
    val customer:PlanningProjectCustomer
)
