/*
 * Plain, non-data holder of one user's yearly and daily-profile consumption figures, profile id
 * and extra consumers. It has no generated equality or copy.
 */
package customer.data

import app.model.PlanningProjectConsumer

class ConsumptionRequest(
    val yearConsumptionPeopleItem: Double,
    val yearConsumptionKWh: Double,
    val dailyProfileLow: Double,
    val dailyProfileHigh: Double,
    val userId: String,
    val consumptionProfileId: String,
    val additionalConsumers:List<PlanningProjectConsumer>
)
