/*
 * On every emitted value, whatever it holds, asks the shared customer view model to navigate to
 * FirstVariant.
 */
package app.customer.creation

import androidx.lifecycle.Observer
import app.ui.model.FirstVariant

class CustomerTypeObserver(val fragment: RoofDetailFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.customerSharedViewModel.value.goToNavigationEvent(FirstVariant)
    }
}
