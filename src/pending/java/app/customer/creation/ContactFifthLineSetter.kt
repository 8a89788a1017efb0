/*
 * Passes each received string to the location edit fragment as the fifth line of the location.
 */
package app.customer.creation

import de.telnevio.installer.features.customer.view.LocationEditFragment

class ContactFifthLineSetter(private val fragment: LocationEditFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.updateLocation(fifthLine = value)
    }
}
