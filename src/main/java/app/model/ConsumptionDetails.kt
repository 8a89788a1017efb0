package app.model

/**
 * Contains information for consumption and price related inputs.
 *
 * @property userId ID of the user this calculation should be made for.
 * @property additionalConsumers The list of all additional consumer.
 * @property annualConsumption The annual consumption of the Household.
 * @property consumptionProfileId Identifier of the consumption profile.
 * @property feedInTariff Tariff the surplus current generated will be remunerated with.
 * @property electricityTariff Tariff the purchased electricity will be charged with.
 * @property selfConsumptionTariff Tariff the self-consumed electricity will be charged with.
 */
data class ConsumptionDetails(
    val userId: String = "",
    val additionalConsumers: List<PlanningProjectConsumer> = listOf(),
    val annualConsumption: Double = 0.0,
    val consumptionProfileId: String = "",
    val feedInTariff: Double = 0.0,
    val electricityTariff: Double = 0.0,
    val selfConsumptionTariff: Double = 0.0,
)
