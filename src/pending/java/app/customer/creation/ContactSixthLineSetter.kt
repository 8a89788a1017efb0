/*
 * Passes each received string to the location edit fragment as the sixth line of the location.
 */
package app.customer.creation

import de.telnevio.installer.features.customer.view.LocationEditFragment

class ContactSixthLineSetter(private val fragment: LocationEditFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.updateLocation(sixthLine = value)
    }
}
