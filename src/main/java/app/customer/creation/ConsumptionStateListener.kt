package app.customer.creation

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment

/**
 * The yearly consumption in kWh as text: put into the kWh input when it shows something else (so
 * a value typed there is not set again while typing). [index] is the position of this observer
 * among the fragment's merged text observers (1: the kWh input, the only one it creates).
 * (Used by CustomerCreationConsumptionFragment.)
 */
class ConsumptionStateListener(
    private val fragment: CustomerCreationConsumptionFragment,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        require(index == 1) { "unknown consumption text observer $index" }
        val input = fragment.binding?.personsInput ?: return
        val shown = if (text == "0") "" else text
        if (input.text.toString() != shown) input.setText(shown)
    }
}
