/*
 * Groups five sub-states (daily profile, yearly consumption, additional consumers, electricity and
 * feed-in) into one object, and any that are not passed get their own defaults. All fields are var
 * and can be swapped in place. Equality and hashing read the current values, so changing a field
 * after the instance is stored in a hash-based collection stops lookups from finding it.
 */
package app.model

class ConsumptionStatesEntity(
    var dailyProfileState: DailyProfileState = DailyProfileState(),
    var yearlyConsumptionState: YearlyConsumptionState = YearlyConsumptionState(),
    var additionalConsumersState: AdditionalConsumersState = AdditionalConsumersState(),
    var electricityState: ElectricityState = ElectricityState(),
    var feedInState: FeedInState = FeedInState()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumptionStatesEntity) return false

        if (dailyProfileState != other.dailyProfileState) return false
        if (yearlyConsumptionState != other.yearlyConsumptionState) return false
        // AdditionalConsumersState is a data class that holds a mutable set, so this check
        // compares set contents, not identity.
        if (additionalConsumersState != other.additionalConsumersState) return false
        if (electricityState != other.electricityState) return false
        if (feedInState != other.feedInState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dailyProfileState.hashCode()
        result = 31 * result + yearlyConsumptionState.hashCode()
        result = 31 * result + additionalConsumersState.hashCode()
        result = 31 * result + electricityState.hashCode()
        result = 31 * result + feedInState.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConsumptionStatesEntity(dailyProfileState=$dailyProfileState, yearlyConsumptionState=$yearlyConsumptionState, additionalConsumersState=$additionalConsumersState, electricityState=$electricityState, feedInState=$feedInState)"
    }
}
