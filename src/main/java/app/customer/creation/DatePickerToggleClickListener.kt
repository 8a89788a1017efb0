package app.customer.creation

import android.view.View
import androidx.fragment.app.Fragment
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment

/**
 * View.OnClickListener shared by two fragments, selected by [type]:
 *
 * `0` loads the consumption data and observes the consumption view model's events.
 * Any other value toggles the date picker's input mode.
 */
class DatePickerToggleClickListener(
    val activity: Fragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Type 0 requires activity to be a CustomerCreationConsumptionFragment; any other
                // fragment throws ClassCastException.
                val view = (activity as CustomerCreationConsumptionFragment)

                view.consumptionViewModel.load()

                val errorListener = SalesResultsObserver(view)
                // Observes on the view lifecycle, so the observer is removed when the view is
                // destroyed; each click adds another observer.
                view.consumptionViewModel.events.observe(
                    view.viewLifecycleOwner,
                    errorListener)
            }
            else -> {
                // The app creates only type 0.
                throw IllegalArgumentException("DatePickerToggleClickListener: unknown type $type")
            }
        }
    }
}
