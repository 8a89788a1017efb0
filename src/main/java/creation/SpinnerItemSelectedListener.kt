package creation

import android.view.View
import android.widget.AdapterView
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment

/** The persons spinner (1 to the profile's number of household sizes): the chosen number of persons. */
class SpinnerItemSelectedListener(
    private val binding: binding.CustomerConsumptionBinding,
    private val fragment: CustomerCreationConsumptionFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val residents = (parent.getItemAtPosition(position) as? Int) ?: (position + 1)
        fragment.getConsumptionViewModel().updateResidents(residents)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
