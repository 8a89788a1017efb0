/*
 * Turns the typed yearly consumption text into an Int, hands it to the fragment's view model and
 * refreshes the model. Blank text counts as 0. Non-blank text must parse as an Int, or
 * Integer.parseInt throws.
 */
package app.customer.creation

import binding.CustomerConsumptionBinding as ConsumptionBinding
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment

class ConsumptionInputHandler(
    val binding: ConsumptionBinding,
    val view: CustomerCreationConsumptionFragment
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Values above 20000 kWh are capped and the input field is reset to the limit
        val consumption = if (value.isBlank()) {
            0
        } else {
            if (Integer.parseInt(value) > 20000) {
                binding.personsInput.setText("20000")
                20000
            } else {
                Integer.parseInt(value)
            }
        }
        // The value is stored on the fragment first, and the view model gets its string form, e.g.
        // input 25000 becomes 20000 and then "20000".
        view.lastFocusedField = consumption
        val model = view.consumptionViewModel
        model.updateYearlyConsumptionKwh(view.lastFocusedField.toString())
        model.refresh()
    }
}
