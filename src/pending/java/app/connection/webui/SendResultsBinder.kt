/*
 * Fills the customer results screen with formatted profitability figures. DensityHelper formats
 * the plant-only result and the plant-with-storage result, and each is copied into its own set of
 * text views on the activity's binding. Nothing happens when either the result or the binding is
 * null. The two blocks are independent, so a field added to one summary must be wired into its
 * block on its own.
 */
package app.connection.webui

import de.telnevio.installer.features.customer.view.CustomerSendResultsActivity
import model.ProfitabilityCalculationResults
import units.DensityHelper

class SendResultsBinder(
    private val activity: CustomerSendResultsActivity,
) : (ProfitabilityCalculationResults?) -> Unit {
    override fun invoke(result: ProfitabilityCalculationResults?) {
        result?.let {
            activity.binding?.let { binding ->
                val plantUi = DensityHelper.formatSummary(it.pvPlant)
                binding.apply {
                    peakPowerPlant.text = plantUi.peakPower
                    annualSavingsPlant.text = plantUi.annualSavings
                    annualElectricityCostSavingsPlant.text =
                        plantUi.annualElectricityCostSavings
                    annualCO2AvoidancePlant.text = plantUi.annualCO2Avoidance
                    selfSufficiencyQuotaPlant.text = plantUi.selfSuffciencyQuota
                }

                // The storage block sets four values and has no peak power field, unlike the plant
                // block above.
                val plantSotrageUi = DensityHelper.formatSummary(it.pvPlantStorage)
                binding.apply {
                    annualSavingsStorage.text = plantSotrageUi.annualSavings
                    annualElectricityCostSavingsStorage.text =
                        plantSotrageUi.annualElectricityCostSavings
                    annualCO2AvoidanceStorage.text = plantSotrageUi.annualCO2Avoidance
                    selfSufficiencyQuotaStorage.text = plantSotrageUi.selfSuffciencyQuota
                }
            }
        }

    }
}
