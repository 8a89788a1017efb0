/*
 * Callback whose behaviour depends on type. Type 0 treats the owner as EthernetSettingsActions and
 * clears the DNS server error on focus. Any other type treats the owner as
 * DisplaySalesSupportResultsActivity and renders a result object, and a mismatched owner or
 * argument throws ClassCastException.
 */
package ethernet.settings.ui

import app.ui.ToastUtils
import app.ui.model.FirstAction
import app.ui.model.ProfitabilityCalculationReadyState
import app.ui.model.SecondAction
import androidx.compose.ui.focus.FocusState
import de.telnevio.installer.features.customer.view.DisplaySalesSupportResultsActivity
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions

class SalesSupportResultsLambda(private val owner: Any, private val type: Int) :
    Function1<Any, Unit> {

    override fun invoke(obj: Any) {

        when(type) {
            0 -> {
                obj as FocusState
                val focused = obj.isFocused
                val stateFlow = (owner as EthernetSettingsActions).viewModelHolder.viewModel.value.uiStateFlow
                while (true) {
                    val state = stateFlow.value
                    // Same retry pattern as the other focus listeners: focused gives false,
                    // unfocused keeps the flag, and a lost race rereads the state.
                    if (stateFlow.compareAndSet(state, (state).copy(dnsServerError = state.dnsServerError && !focused))) {
                        return
                    }
                }
            }
            else -> {
                owner as DisplaySalesSupportResultsActivity

                // Loading is switched off first, so each result ends it unless SecondAction turns
                // it back on. An object that matches no branch only stops the loading indicator.
                owner.setLoading(false)
                when(obj) {
                    FirstAction -> {
                        ToastUtils.show(owner, "Error getting data")
                    }
                    SecondAction -> {
                        owner.setLoading(true)
                    }
                    is ProfitabilityCalculationReadyState -> {
                        val response = obj.data
                        // A missing binding or content view drops the result without updating
                        // anything.
                        val binding = owner.binding ?: return
                        val content = binding.content ?: return
                        content.apply {
                            peakPowerText.text = response.peakPower
                            // The unit label is fixed; only the number comes from the response.
                            peakPowerUnit.text = "kWp"
                            annualSavingsItem.setBenefitItemValue(response.annualSavings)
                            annualElectricityCostSavingsItem.setBenefitItemValue(response.annualElectricityCostSavings)
                            selfSufficiencyItem.setBenefitItemValue(response.selfSuffciencyQuota)
                            annualCo2AvoidanceItem.setBenefitItemValue(response.annualCO2Avoidance)
                            // Feed-in, self-consumption and grid values use the customer benefit
                            // setter, while purchased electricity uses the cost setter.
                            annualFeedInRemunerationItem.setCustomerBenefitItemValue(response.annualFeedInRemuneration)
                            selfConsumptionItem.setCustomerBenefitItemValue(response.selfConsumption)
                            gridFeedInItem.setCustomerBenefitItemValue(response.gridFeedIn)
                            purchasedElectricityItem.setBenefitCostValue(response.purchasedElectricity)
                        }
                    }
                }
            }
        }
    }
}
