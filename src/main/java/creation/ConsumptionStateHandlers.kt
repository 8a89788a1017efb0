/*
 * Two handlers, each called with a kept state, write that state back into the consumption
 * fragment's views. Both do nothing while the fragment has no binding. The checked states, the
 * spinner selection and the tariff input are written only when they differ from what the views
 * already show.
 */
package creation

import de.telnevio.domain.customer.entity.ElectricityState
import de.telnevio.domain.customer.entity.YearlyConsumption
import de.telnevio.domain.customer.entity.YearlyConsumptionState
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment
import app.ui.InstallerTypeLabels

/**
 * The yearly consumption as kept: the persons / kWh choice, the number of persons in the spinner
 * and the header's hint (the persons, or the kWh).
 */
class YearlyConsumptionStateHandler(private val fragment: CustomerCreationConsumptionFragment) : (YearlyConsumptionState) -> Unit {
    override fun invoke(state: YearlyConsumptionState) {
        // Without a binding there are no views, so the state is dropped.
        val binding = fragment.binding ?: return
        val persons = state.yearlyConsumption == YearlyConsumption.PERSONS
        // These two writes keep the two buttons opposite: persons checks button1 and unchecks
        // button2.
        if (binding.button1.isChecked != persons) binding.button1.isChecked = persons
        if (binding.button2.isChecked == persons) binding.button2.isChecked = !persons
        val adapter = binding.spinner.adapter
        if (persons && adapter != null) {
            // Searches the adapter for an item equal to the kept residents. If the items are 1 to
            // 5 and the residents are 3, position 2 is selected. With no match the selection
            // stays.
            val position = (0 until adapter.count).firstOrNull { adapter.getItem(it) == state.selectedResidents }
            if (position != null && binding.spinner.selectedItemPosition != position) binding.spinner.setSelection(position)
        }
        val hint = if (persons) {
            // A hint of "3" becomes "3" followed by the YearlyConsumption text. In kWh mode, 4000
            // gives "4000 kWh", while 0 or less gives "".
            if (state.yearlyConsumptionHint.isNotEmpty()) "${state.yearlyConsumptionHint} ${fragment.getString(de.telnevio.installer.R.string.YearlyConsumption)}" else ""
        } else if (state.yearlyConsumptionKwh > 0) "${state.yearlyConsumptionKwh} kWh" else ""
        // An empty hint keeps the header's previous hint instead of clearing it.
        if (hint.isNotEmpty()) binding.yearlyConsumptionHeader.setHintText(hint)
    }
}

/** The electricity tariff as kept: shown in its input (unless typed there already) and in the header. */
class ElectricityStateHandler(private val fragment: CustomerCreationConsumptionFragment) : (ElectricityState) -> Unit {
    override fun invoke(state: ElectricityState) {
        val binding = fragment.binding ?: return
        // NaN means no tariff is kept, so the pending consumption's tariff is used. If that is
        // null too, nothing is shown.
        val tariff = if (state.electricityTariff.isNaN()) fragment.pendingConsumption?.tariffs?.electricityTariff ?: return else state.electricityTariff
        val plain = InstallerTypeLabels.formatValue(tariff.toString(), false)
        // Comparing first leaves the input alone when it already holds the same text.
        if (binding.electricityInput.text.toString() != plain) binding.electricityInput.setText(plain)
        binding.monthlyConsumptionHeader.setHintText(InstallerTypeLabels.formatValue(tariff.toString(), true))
        binding.monthlyConsumptionHeader.updateHint()
    }
}
