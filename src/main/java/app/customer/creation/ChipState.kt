package app.customer.creation

import android.widget.CompoundButton
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment

/**
 * An additional consumer's check box (tagged with the consumer's id): ticked or not.
 * (Used by ConsumptionSettingsHandler.)
 */
class ChipState(private val fragment: CustomerCreationConsumptionFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val consumerId = button.tag as? String ?: return
        fragment.getConsumptionViewModel().updateAdditionalConsumer(consumerId, isChecked)
    }
}
