/*
 * Carries nine optional numeric results of a profitability calculation: peak power, savings, cost
 * savings, CO2 avoidance, self-sufficiency, feed-in remuneration, self-consumption, grid feed-in
 * and purchased electricity. Each field is nullable, so a missing figure can be stored. Equality
 * checks all nine fields in order and stops at the first difference. Hashing folds them with the
 * 31-multiplier scheme and counts any null as 0, and toString prints every field by name.
 */
package app.model

/**
 * Profitability calculation results.
 */
class ProfitabilityCalculationResultsEntity(
    val peakPower: Double?,
    val annualSavings: Double?,
    val annualElectricityCostSavings: Double?,
    val annualCO2Avoidance: Double?,
    val selfSufficiencyQuota: Double?,
    val annualFeedInRemuneration: Double?,
    val selfConsumption: Double?,
    val gridFeedIn: Double?,
    val purchasedElectricity: Double?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfitabilityCalculationResultsEntity) return false

        // With nullable doubles, a null field equals only another null.
        if (peakPower != other.peakPower) return false
        if (annualSavings != other.annualSavings) return false
        if (annualElectricityCostSavings != other.annualElectricityCostSavings) return false
        if (annualCO2Avoidance != other.annualCO2Avoidance) return false
        if (selfSufficiencyQuota != other.selfSufficiencyQuota) return false
        if (annualFeedInRemuneration != other.annualFeedInRemuneration) return false
        if (selfConsumption != other.selfConsumption) return false
        if (gridFeedIn != other.gridFeedIn) return false
        if (purchasedElectricity != other.purchasedElectricity) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with peakPower, or 0 when it is null. Each later line multiplies by 31
        // before it adds the next field, so field order matters: swapping two unequal values
        // changes the hash.
        var result = peakPower?.hashCode() ?: 0
        result = 31 * result + (annualSavings?.hashCode() ?: 0)
        result = 31 * result + (annualElectricityCostSavings?.hashCode() ?: 0)
        result = 31 * result + (annualCO2Avoidance?.hashCode() ?: 0)
        result = 31 * result + (selfSufficiencyQuota?.hashCode() ?: 0)
        result = 31 * result + (annualFeedInRemuneration?.hashCode() ?: 0)
        result = 31 * result + (selfConsumption?.hashCode() ?: 0)
        result = 31 * result + (gridFeedIn?.hashCode() ?: 0)
        result = 31 * result + (purchasedElectricity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfitabilityCalculationResultsEntity(peakPower=$peakPower, annualSavings=$annualSavings, annualElectricityCostSavings=$annualElectricityCostSavings, annualCO2Avoidance=$annualCO2Avoidance, selfSufficiencyQuota=$selfSufficiencyQuota, annualFeedInRemuneration=$annualFeedInRemuneration, selfConsumption=$selfConsumption, gridFeedIn=$gridFeedIn, purchasedElectricity=$purchasedElectricity)"
    }
}
