/*
 * Consumption inputs for one user. Every property has a default, so ConsumptionData() needs no
 * arguments.
 */
package customer.data

data class ConsumptionData(
    val userId: String = "",
    val yearConsumptionPeopleItem: Int = 0,
    val yearConsumptionKWh: String = "",
    val dailyProfile: String = "",
    val additionalConsumer: List<ConsumptionDevice> = listOf()
)
