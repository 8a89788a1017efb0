package de.telnevio.domain.customer.entity

/**
 * ConsumptionStatesEntity
 *
 * @desc holds the daily profile, yearly consumption, additional consumers, electricity and feed-in states
 */
class ConsumptionStatesEntity {
    /**
     * Each sub-state starts as a fresh instance and may be replaced wholesale, since every field
     * is var.
     */
    var dailyProfileState = DailyProfileState()
    var yearlyConsumptionState = YearlyConsumptionState()
    var additionalConsumersState = AdditionalConsumersState()
    var electricityState = ElectricityState()
    var feedInState = FeedInState()
}
