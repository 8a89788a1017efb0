package creation

import android.view.View
import android.widget.CompoundButton
import de.telnevio.domain.customer.entity.YearlyConsumption
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment

/**
 * The two buttons of the yearly consumption (the fragment's button1: by persons, button2: in
 * kWh) act as one choice: checking one unchecks the other and shows its input (the persons
 * spinner or the kWh field).
 */
internal fun selectYearlyConsumptionType(
    binding: binding.CustomerConsumptionBinding,
    fragment: CustomerCreationConsumptionFragment,
    type: YearlyConsumption
) {
    val persons = type == YearlyConsumption.PERSONS
    binding.button1.isChecked = persons
    binding.button2.isChecked = !persons
    binding.spinner.visibility = if (persons) View.VISIBLE else View.GONE
    binding.personsInput.visibility = if (persons) View.GONE else View.VISIBLE
    fragment.getConsumptionViewModel().updateYearlyConsumptionType(type)
}

/** button1: the yearly consumption by the number of persons. */
class ConsumptionToggleOneListener(
    private val binding: binding.CustomerConsumptionBinding,
    private val fragment: CustomerCreationConsumptionFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) selectYearlyConsumptionType(binding, fragment, YearlyConsumption.PERSONS)
        else if (!binding.button2.isChecked) button.isChecked = true
    }
}

/** button2: the yearly consumption in kWh. */
class ConsumptionToggleTwoListener(
    private val binding: binding.CustomerConsumptionBinding,
    private val fragment: CustomerCreationConsumptionFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) selectYearlyConsumptionType(binding, fragment, YearlyConsumption.KWH)
        else if (!binding.button1.isChecked) button.isChecked = true
    }
}
