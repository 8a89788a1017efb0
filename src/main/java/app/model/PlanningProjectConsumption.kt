package app.model

/**
 * Only residentsCount has a default, 3; the other three properties must be passed.
 */
data class PlanningProjectConsumption(
    val residentsCount: Int = 3,
    val annualConsumption: Int,
    val consumptionProfileId: String,
    val additionalConsumers: List<PlanningProjectConsumer>
)
