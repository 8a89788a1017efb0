/*
 * Copies a picked location's address fields and coordinates into the contact view model, then
 * schedules a scroll to the bottom of the fragment.
 */
package app.customer.creation

import android.os.Handler
import android.os.Looper
import de.telnevio.installer.base.view.model.LocationUI

class LocationSelectionHandler(
    private val fragment: CustomerCreationContactFragment
) : (LocationUI) -> Unit {
    override fun invoke(location: LocationUI) {
        fragment.contactViewModel.storeContactData(
            streetName = location.streetName,
            streetNumber = location.streetNumber,
            zip = location.zip,
            town = location.town,
            state = location.state,
            country = location.country,
            countryCode = location.countryCode,
            latitude = location.latitude,
            longitude = location.longitude
        )
        // Posting on the main looper with a 100 ms delay makes the scroll run after this call
        // returns, not inline.
        Handler(Looper.getMainLooper()).postDelayed(ScrollToBottomRunnable(fragment), 100L)
    }
}
