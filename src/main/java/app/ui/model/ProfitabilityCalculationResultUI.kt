/*
 * Profitability calculation figures held as strings, so callers pass already formatted values.
 */
package app.ui.model

data class ProfitabilityCalculationResultUI(
    val peakPower: String,
    val annualSavings: String,
    val annualElectricityCostSavings: String,
    val annualCO2Avoidance: String,
    val selfSuffciencyQuota: String,
    val annualFeedInRemuneration: String,
    val selfConsumption: String,
    val gridFeedIn: String,
    val purchasedElectricity: String
) {
    companion object{
        /**
         * One shared instance with all nine fields empty; as a data class, it equals any other
         * all-empty result.
         */
        val EMPTY: ProfitabilityCalculationResultUI =
            ProfitabilityCalculationResultUI("", "", "",
                "", "", "",
                "", "", "")
    }
}
